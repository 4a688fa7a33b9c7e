/*
 * Registers object instances under a class key in a map. Both the map and the register method are
 * guarded by the Locator's own lock.
 */
package ru.pelraro.utils;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * simplified locator pattern implementation.
 */
@LogTag(logTag = "Locator")
public class Locator {

    private static final Log LOG = Log.getLog(Locator.class);

    private final Map<Class<?>, Binding<?>> bindings = new HashMap<>();

    @Keep
    public synchronized <T, I extends T> void register(Class<T> key, I instance) {
        // Registering the same key again replaces the earlier binding, because HashMap.put
        // overwrites it.
        bindings.put(key, new InstanceBinding<>(instance));
    }

    private static class InstanceBinding<T> implements Binding<T> {

        private InstanceBinding(final T instance) {
        }
    }

    interface Binding<T> {
    }
}
