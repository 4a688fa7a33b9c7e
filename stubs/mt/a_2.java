// Stand-in for kotlinx.serialization.json.Json (obfuscated name mt.a_2; the real class is sealed, so this
// delegates): a() = getSerializersModule, b(serializer, value) = encodeToString.
package mt;

import kotlinx.serialization.SerializationStrategy;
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

    @SuppressWarnings("unchecked")
    public <T> String b(SerializationStrategy<? super T> serializer, T value) {
        return json.encodeToString((SerializationStrategy<T>) serializer, value);
    }
}
