/*
 * Wraps one of four sources behind a single read-only Iterator, picked by which constructor runs
 * and recorded in kind. hasNext, next and remove each switch on kind and cast receiver to the
 * matching type. For a ViewGroup, JSONArray or array, index is the next position to read. For a
 * plain Iterator, index counts elements already returned, and each element comes back paired with
 * that position in a y_2. JSONException from JSONArray.get is a checked exception, so next
 * rethrows failures through sneakyThrow without declaring them.
 */
package app.ui4;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import is.y_2;
import markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.json.JSONArray;

// Read-only iterator over a ViewGroup's children, a JSONArray, an indexed Iterator or an array.
public final class MultiIterator implements Iterator, KMappedMarker {
    public int index;
    /**
     * 0 is ViewGroup, 1 is JSONArray, 2 is Iterator and 3 is Object[]; it is fixed at construction
     * and decides how receiver is cast.
     */
    public final int kind;
    public final Object receiver;

    public MultiIterator(ViewGroup group) {
        kind = 0;
        this.receiver = group;
    }

    @Override
    public boolean hasNext() {
        switch (kind) {
            case 0:
                // The child count is read again on every call, so children added or removed
                // mid-iteration move the bound.
                return index < ((ViewGroup) receiver).getChildCount();
            case 1:
                return index < ((JSONArray) receiver).length();
            case 2:
                return ((Iterator) receiver).hasNext();
            default:
                return index < ((Object[]) receiver).length;
        }
    }

    @Override
    public Object next() {
        try {
            switch (kind) {
                case 0:
                    // The post-increment returns the child at the current index and then advances
                    // it.
                    return ((ViewGroup) receiver).getChildAt(this.index++);
                case 1:
                    // The index is incremented before get runs, so a failing get still leaves it
                    // advanced.
                    return ((JSONArray) receiver).get(this.index++);
                case 2:
                    {
                        // The position is taken before incrementing, so wrapping an iterator over
                        // "a", "b" yields (0, "a") and then (1, "b").
                        int position = this.index;
                        this.index = position + 1;
                        if (position < 0) {
                            nk.m_2.t();
                            throw null;
                        }
                        Object value = ((Iterator) receiver).next();
                        return new y_2<>(position, value);
                    }
                default:
                    try {
                        return ((Object[]) receiver)[this.index++];
                    } catch (ArrayIndexOutOfBoundsException e) {
                        // This undoes the increment so that a call past the end leaves index equal
                        // to the array length and hasNext stays false.
                        this.index--;
                        String message = e.getMessage();
                        throw new NoSuchElementException(message);
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; this throw only gives the compiler a path that ends the
            // method.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public MultiIterator(Iterator iterator) {
        kind = 2;
        // Only this constructor checks for null; a null ViewGroup, JSONArray or array surfaces as
        // a NullPointerException on the first hasNext.
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.receiver = iterator;
    }

    public MultiIterator(JSONArray array) {
        kind = 1;
        receiver = array;
    }

    public MultiIterator(Object[] array) {
        kind = 3;
        this.receiver = array;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchanged.
        throw (T) thrown;
    }
}
