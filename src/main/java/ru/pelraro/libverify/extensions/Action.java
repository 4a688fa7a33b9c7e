package ru.pelraro.libverify.extensions;

/**
 * A callback handed one value.
 */
public interface Action<T> {
    void run(T value);
}
