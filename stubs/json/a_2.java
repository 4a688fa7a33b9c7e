// Stand-in for kotlinx.serialization.json.Json (obfuscated name json.a_2), a thin wrapper of a Json instance:
// a() = serializersModule, c(deserializer, string) = decodeFromString.
package json;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

public class a_2 {

    public final Json json;

    public a_2(Json json) {
        this.json = json;
    }

    public SerializersModule a() {
        return json.getSerializersModule();
    }

    public Object c(DeserializationStrategy deserializer, String string) {
        return json.decodeFromString(deserializer, string);
    }
}
