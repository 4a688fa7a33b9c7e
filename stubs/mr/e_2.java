// Stand-in for io.reactivex.functions.Consumer (obfuscated name mr.e_2): h(value) = accept.
package mr;

public interface e_2<T> extends io.reactivex.functions.Consumer<T> {

    default void h(T t) throws Exception {
        accept(t);
    }

    @Override
    default void accept(T t) throws Exception {
        h(t);
    }
}
