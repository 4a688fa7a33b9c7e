// Stand-in for io.reactivex.functions.Predicate (obfuscated name mr.h_2): c(value) = test.
package mr;

public interface h_2<T> extends io.reactivex.functions.Predicate<T> {

    default boolean c(T t) throws Exception {
        return test(t);
    }

    @Override
    default boolean test(T t) throws Exception {
        return c(t);
    }
}
