package ru.pelraro.utils.datastructures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Simple implementation of sorted list that finds insertion points by binary search.
 */
public class SortedList<T extends Comparable<T>> extends ArrayList<T> {
    private static final long serialVersionUID = 405357415340020344L;
    private final Comparator<T> comparator = new NaturalOrderComparator<T>();

    /**
     * A negative search result encodes -(p)-1, and ~ recovers p, e.g. -3 becomes index 2. An equal
     * element is inserted at the index of the match found.
     */
    private int insertSorted(T item) {
        int i = findInsertionPoint(item);
        if (i < 0)
            i = ~i;
        super.add(i, item);
        return i;
    }

    /**
     * Only this add keeps the list sorted. It always returns true.
     */
    @Override
    public boolean add(T object) {
        insertSorted(object);
        return true;
    }

    /**
     * binarysearch
     *
     * @return either index of given element or index to insert it between i-1 and i. Negative values in last case.
     */
    public int findInsertionPoint(T item) {
        //optimization
        if (!isEmpty() && comparator.compare(get(size() - 1), item) < 0)
            return -size() - 1;
        // The comparator uses natural order, so null items cannot be compared.
        return Collections.binarySearch(this, item, comparator);
    }

    @Override
    public void removeRange(final int i, final int i1) {
        // Widens ArrayList's protected removeRange to public. Removes from i inclusive to i1
        // exclusive.
        super.removeRange(i, i1);
    }
}
