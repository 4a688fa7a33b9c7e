// Stand-in for com.google.gson.JsonDeserializer (obfuscated name xb.p_2): a(element, type, context) =
// deserialize, handed the real element and context in their wrappers.
package xb;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public interface p_2 extends JsonDeserializer<Object> {

    Object a(q_2 json, Type type, o_2 context);

    @Override
    default Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return a(q_2.of(json), type, new o_2(context));
    }
}
