// Stand-in for kotlinx.serialization's SerializationException (recovered name serialization.JsonException): what
// json.NetworkMonitor throws when a text is no valid JSON of the asked type.
package serialization;

public class JsonException extends RuntimeException {
    public JsonException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
