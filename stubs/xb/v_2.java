// Stand-in for com.google.gson.JsonPrimitive (obfuscated name xb.v_2): j() = getAsString.
package xb;

import com.google.gson.JsonPrimitive;

public class v_2 extends q_2 {

    public v_2(JsonPrimitive real) {
        super(real);
    }

    public v_2(Number number) {
        this(new JsonPrimitive(number));
    }

    public String j() {
        return real.getAsString();
    }
}
