// Stand-in for kotlin.sequences.TakeSequence (recovered name sequences.TakeSequence): the first count
// elements of a sequence; onto the stdlib's take.
package sequences;

import java.util.Iterator;
import kotlin.sequences.SequencesKt;

public final class TakeSequence<T> implements DropTakeSequence<T> {
    private final kotlin.sequences.Sequence<T> source;
    private final int count;

    public TakeSequence(kotlin.sequences.Sequence<T> source, int count) {
        this.source = source;
        this.count = count;
    }

    @Override
    public Iterator<T> iterator() {
        return SequencesKt.take(source, count).iterator();
    }

    @Override
    public Sequence<T> take(int n) {
        return n >= count ? this : new TakeSequence<>(source, n);
    }
}
