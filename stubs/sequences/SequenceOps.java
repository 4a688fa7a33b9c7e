// Stand-in for kotlin.sequences.SequencesKt (recovered name sequences.SequenceOps): filter and toList, onto the
// stdlib.
package sequences;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class SequenceOps {

    private SequenceOps() {
    }

    /**
     * Returns this package's Sequence type around the stdlib's filtered sequence, where
     * SequencesKt.filter returns a plain kotlin.sequences.Sequence.
     */
    public static <T> Sequence<T> filter(kotlin.sequences.Sequence<T> sequence, Function1<? super T, Boolean> predicate) {
        kotlin.sequences.Sequence<T> filtered = SequencesKt.filter(sequence, predicate);
        return new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return filtered.iterator();
            }
        };
    }

    public static <T> List<T> toList(kotlin.sequences.Sequence<T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
