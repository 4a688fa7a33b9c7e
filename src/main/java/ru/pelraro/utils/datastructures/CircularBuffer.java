/*
 * An ArrayList whose get wraps the index modulo size, e.g. index 5 with 3 items returns item 2.
 */
package ru.pelraro.utils.datastructures;

import java.util.ArrayList;

public class CircularBuffer<E> extends ArrayList<E> {
    @Override
    public E get(int index) {
        return super.get(index % this.size());
    }
}
