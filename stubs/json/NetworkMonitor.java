// Stand-in for kotlinx.serialization's Json codec (recovered name json.NetworkMonitor; instance = Json.Default):
// readValue = decodeFromString, writeValue = encodeToString; typeFactory is its serializers module. Bad input
// (a SerializationException, which is an IllegalArgumentException) becomes serialization.JsonException.
package json;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

public final class NetworkMonitor {
    public static final NetworkMonitor instance = new NetworkMonitor(Json.Default);

    public final Json json;
    public final types.TypeFactory typeFactory;

    public NetworkMonitor(Json json) {
        this.json = json;
        this.typeFactory = new types.TypeFactory(json.getSerializersModule());
    }

    public Object readValue(KSerializer<Object> serializer, String text) {
        try {
            return json.decodeFromString(serializer, text);
        } catch (IllegalArgumentException e) {
            throw new serialization.JsonException(e);
        }
    }

    public String writeValue(KSerializer<Object> serializer, Object value) {
        try {
            return json.encodeToString(serializer, value);
        } catch (IllegalArgumentException e) {
            throw new serialization.JsonException(e);
        }
    }
}
