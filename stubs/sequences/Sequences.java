// Stand-in for kotlin.sequences.SequencesKt (recovered name sequences.Sequences): takeWhile and toList,
// onto the stdlib.
package sequences;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class Sequences {

    private Sequences() {
    }

    /**
     * Returns this package's Sequence type around the stdlib's takeWhile result, where
     * SequencesKt.takeWhile returns a plain kotlin.sequences.Sequence.
     */
    public static <T> Sequence<T> takeWhile(kotlin.sequences.Sequence<T> sequence, Function1<? super T, Boolean> predicate) {
        kotlin.sequences.Sequence<T> taken = SequencesKt.takeWhile(sequence, predicate);
        return new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return taken.iterator();
            }
        };
    }

    public static <T> List<T> toList(kotlin.sequences.Sequence<T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
