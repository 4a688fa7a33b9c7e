// Stand-in for io.reactivex.functions.Function (obfuscated name mr.g_2).
package mr;

public interface g_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
