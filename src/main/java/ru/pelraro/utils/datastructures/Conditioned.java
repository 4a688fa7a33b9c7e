package ru.pelraro.utils.datastructures;

/**
 * A collection of E that is typed as conditioned.
 */
public interface Conditioned<E> {
}
