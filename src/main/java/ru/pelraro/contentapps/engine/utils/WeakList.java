/*
 * Holds items through weak references, so listing an item does not keep it from garbage
 * collection. getLiveItems walks backwards, so removing cleared references does not shift entries
 * not yet visited, and inserting at index 0 keeps the returned items in insertion order.
 */
package ru.pelraro.contentapps.engine.utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class WeakList<T> {

    ArrayList<WeakReference<T>> refs = new ArrayList<WeakReference<T>>();

    boolean removeDuplicates = true;

    public final void addReference(T item) {
        WeakReference<T> ref = null;
        // With removeDuplicates on (the default), the newest equal item is removed first, so a
        // repeat add moves it to the end; item must be non-null here.
        if (removeDuplicates) {
            for (int i = refs.size() - 1; i >= 0; --i) {
                if ((ref = refs.get(i)) != null && item.equals(ref.get())) {
                    refs.remove(i);
                    break;
                }
            }
        }
        refs.add(new WeakReference<T>(item));
    }

    public final List<T> getLiveItems() {
        List<T> r = new ArrayList<T>();
        for (int i = refs.size() - 1; i >= 0; --i) {
            T item = refs.get(i).get();
            if (item == null) {
                refs.remove(i);
                continue;
            }
            r.add(0, item);
        }
        return r;
    }
}
