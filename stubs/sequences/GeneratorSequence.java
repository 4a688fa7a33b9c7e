// Stand-in for kotlin.sequences.GeneratorSequence (recovered name sequences.GeneratorSequence): first
// value, then next(previous) until null; onto the stdlib's generateSequence.
package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class GeneratorSequence<T> implements Sequence<T> {
    private final kotlin.sequences.Sequence<T> delegate;

    public GeneratorSequence(Function0<? extends T> first, Function1<? super T, ? extends T> next) {
        this.delegate = SequencesKt.generateSequence(first, next);
    }

    @Override
    public Iterator<T> iterator() {
        return delegate.iterator();
    }
}
