// Stand-in for com.google.gson.JsonElement (obfuscated name xb.q_2): wraps the real element; of(element) gives
// the primitive wrapper (v_2) for a JsonPrimitive.
package xb;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class q_2 {

    public final JsonElement real;

    public q_2(JsonElement real) {
        this.real = real;
    }

    public static q_2 of(JsonElement element) {
        return element instanceof JsonPrimitive ? new v_2((JsonPrimitive) element) : new q_2(element);
    }
}
