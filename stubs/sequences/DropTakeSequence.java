// Stand-in for kotlin.sequences.DropTakeSequence (recovered name sequences.DropTakeSequence): a sequence
// that takes a prefix of itself without wrapping.
package sequences;

public interface DropTakeSequence<T> extends Sequence<T> {
    Sequence<T> take(int count);
}
