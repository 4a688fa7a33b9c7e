package app.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The sign-in core's cache of request results, by key; cleared when the user signs out
 * (CallbackConsumer.CACHE_CLEAR).
 */
public final class ResultCache {
    public static final Map<String, Object> entries = new ConcurrentHashMap<>();

    private ResultCache() {
    }
}
