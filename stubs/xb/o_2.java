// Stand-in for com.google.gson.JsonDeserializationContext (obfuscated name xb.o_2): wraps the real context.
package xb;

import com.google.gson.JsonDeserializationContext;

public class o_2 {

    public final JsonDeserializationContext real;

    public o_2(JsonDeserializationContext real) {
        this.real = real;
    }
}
