// Stand-in for com.google.gson.JsonSerializationContext (obfuscated name xb.w_2): wraps the real context.
package xb;

import com.google.gson.JsonSerializationContext;

public class w_2 {

    public final JsonSerializationContext real;

    public w_2(JsonSerializationContext real) {
        this.real = real;
    }
}
