/*
 * Builds a JSONObject with one boolean entry under the given key. Any exception thrown while
 * building it propagates unchanged and unwrapped, without a checked declaration.
 */
package app.auth.login;

import org.json.JSONObject;

public final class JsonHelper {
    public static final JSONObject createJsonObject(String key, boolean value, String StatCollector) {
        try {
            JSONObject obj = new JSONObject().put(key, value);
            return obj;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached and only tells the
            // compiler the catch block ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
