// Stand-in for io.reactivex.functions.BiFunction (obfuscated name mr.b_2): e(a, b) = apply.
package mr;

public interface b_2<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {

    default R e(T1 t1, T2 t2) throws Exception {
        return apply(t1, t2);
    }

    @Override
    default R apply(T1 t1, T2 t2) throws Exception {
        return e(t1, t2);
    }
}
