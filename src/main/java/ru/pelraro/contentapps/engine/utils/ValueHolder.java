package ru.pelraro.contentapps.engine.utils;

/**
 * @description Class wraps any value and allows to pass it by reference
 */
public final class ValueHolder<T> {

    private T value;

    public ValueHolder(T v) {
        value = v;
    }

    /**
     * Replaces the wrapped value, so every holder of this object sees the change.
     */
    public final void setValue(T v) {
        value = v;
    }

    public final T getValue() {
        return value;
    }
}
