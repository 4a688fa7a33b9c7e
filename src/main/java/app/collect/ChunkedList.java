package app.collect;

import java.util.function.Predicate;

/**
 * Append-only list stored in chunks of four elements; slot 4 of each chunk links to the next one.
 */
public class ChunkedList<T> {
    public int index;
    public final Object[] head;
    public Object[] tail;

    public interface Matcher2<T> extends Predicate<T> {
        @Override
        boolean test(T t);
    }

    /**
     * Whatever i is, add and forEachUntil use only slots 0–3 for elements and slot 4 as the link.
     */
    public ChunkedList(int i) {
        head = new Object[i + 1];
        tail = head;
    }

    public void add(T value) {
        int index = this.index;
        // A new chunk is made only when the next element arrives. Example: nine adds leave three
        // chunks, the last holding one element.
        if (index == 4) {
            Object[] next = new Object[5];
            tail[4] = next;
            tail = next;
            index = 0;
        }
        tail[index] = value;
        index++;
        this.index = index;
    }

    /**
     * Visits elements in order until the matcher returns true.
     */
    @SuppressWarnings("unchecked")
    public void forEachUntil(Matcher2<? super T> matcher) {
        for (Object[] chunk = this.head; chunk != null; chunk = (Object[]) chunk[4]) {
            for (int i = 0; i < 4; i++) {
                Object o = chunk[i];
                // Unused slots are null, so a null ends the scan of this chunk only; later chunks
                // are still visited.
                if (o == null) {
                    break;
                }
                if (matcher.test((T) o)) {
                    return;
                }
            }
        }
    }
}
