// Stand-in for kotlin.LazyKt (obfuscated name hs.i_2; b = lazy(initializer), a = lazy(mode, initializer)).
package hs;

import kotlin.jvm.functions.Function0;

public class i_2 {

    protected i_2() {
    }

    public static <T> o_2<T> b(Function0<? extends T> initializer) {
        return new SynchronizedLazyImpl<>(kotlin.LazyKt.lazy(initializer));
    }

    public static <T> o_2<T> a(kotlin.LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new SynchronizedLazyImpl<>(kotlin.LazyKt.lazy(mode, initializer));
    }
}
