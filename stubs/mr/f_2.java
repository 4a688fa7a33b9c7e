// Stand-in for io.reactivex.functions.Function3 (obfuscated name mr.f_2): d is the shrunken spelling of apply.
package mr;

public interface f_2<T1, T2, T3, R> extends io.reactivex.functions.Function3<T1, T2, T3, R> {
    R d(T1 t1, T2 t2, T3 t3);

    @Override
    default R apply(T1 t1, T2 t2, T3 t3) {
        return d(t1, t2, t3);
    }
}
