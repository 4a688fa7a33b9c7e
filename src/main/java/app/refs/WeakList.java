/*
 * Keeps weak references in a growable list. Callers bulk-append arrays of references and read only
 * the count.
 */
package app.refs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public class WeakList<T> {

    public ArrayList<WeakReference<T>> refs;

    public WeakList() {
        this.refs = new ArrayList();
    }

    public WeakList(int size) {
        this.refs = new ArrayList(size);
    }

    // objects is expected to be an array of references
    public void addAll(Object objects) {
        // The cast throws ClassCastException when objects is not an Object array. Because the list
        // is used raw, elements are added without any type check.
        Object[] refArray = (Object[]) objects;
        if (refArray.length > 0) {
            // Capacity grows once for the whole batch, and an empty array leaves the list
            // untouched.
            refs.ensureCapacity(refs.size() + refArray.length);
            Collections.addAll((ArrayList) refs, refArray);
        }
    }

    public int size() {
        return refs.size();
    }
}
