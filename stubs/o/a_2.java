// Stand-in for androidx.arch.core.util.Function (obfuscated name o.a_2): apply(input).
package o;

public interface a_2<I, O> extends androidx.arch.core.util.Function<I, O> {
}
