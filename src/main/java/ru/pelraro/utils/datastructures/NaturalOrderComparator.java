package ru.pelraro.utils.datastructures;

import java.util.Comparator;

/**
 * Orders items by their own compareTo.
 */
public class NaturalOrderComparator<T extends Comparable<T>> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return a.compareTo(b);
    }
}
