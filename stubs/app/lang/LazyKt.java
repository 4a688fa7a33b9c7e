// Stand-in for kotlin.LazyKt (recovered name app.lang.LazyKt; a twin of hs.i_2).
package app.lang;

public final class LazyKt extends hs.LazyKt {

    private LazyKt() {
    }

    public static <T> hs.o_2<T> lazyOf(T value) {
        return new hs.SynchronizedLazyImpl<>(kotlin.LazyKt.lazyOf(value));
    }
}
