// Stand-in for io.reactivex.functions.BiFunction (obfuscated name mr.b_2).
package mr;

public interface b_2<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
}
