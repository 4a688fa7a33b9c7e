package ru.pelraro.libverify.extensions;

/**
 * A function of one value.
 */
public interface Func<T, R> {
    R apply(T value);
}
