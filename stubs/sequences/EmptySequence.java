// Stand-in for kotlin.sequences.EmptySequence (recovered name sequences.EmptySequence): no elements.
package sequences;

import java.util.Collections;
import java.util.Iterator;

/**
 * Has no drop, unlike the stdlib's EmptySequence, whose drop returns itself.
 */
public final class EmptySequence implements DropTakeSequence<Object> {
    public static final EmptySequence INSTANCE = new EmptySequence();

    private EmptySequence() {
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public Sequence<Object> take(int count) {
        return this;
    }
}
