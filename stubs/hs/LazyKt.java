// Stand-in for kotlin.LazyKt (recovered name hs.LazyKt; a twin of hs.i_2).
package hs;

import kotlin.jvm.functions.Function0;

public class LazyKt extends i_2 {

    protected LazyKt() {
    }

    public static <T> o_2<T> lazy(Function0<? extends T> initializer) {
        return b(initializer);
    }

    public static <T> o_2<T> lazy(kotlin.LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return a(mode, initializer);
    }
}
