// Stand-in for kotlin.sequences.Sequence (recovered name sequences.Sequence).
package sequences;

public interface Sequence<T> extends kotlin.sequences.Sequence<T> {
}
