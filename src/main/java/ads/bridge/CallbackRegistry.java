/*
 * Process-wide map from string keys to JSON-to-JSON functions, shared through a static field;
 * ConcurrentHashMap rejects null keys and values.
 */
package ads.bridge;

import functions.Function1;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class CallbackRegistry {
    public static final CallbackRegistry NONE = null;
    public static final ConcurrentHashMap<String, Function1<JSONObject, JSONObject>> callbacks = new ConcurrentHashMap<>();
}
