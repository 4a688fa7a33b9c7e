// Stand-in for com.google.gson.JsonSerializer (obfuscated name xb.x_2): b(object, type, context) = serialize,
// its wrapped element handed back to Gson.
package xb;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public interface x_2 extends JsonSerializer<Object> {

    q_2 b(Object src, Type type, w_2 context);

    @Override
    default JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        return b(src, type, new w_2(context)).real;
    }
}
