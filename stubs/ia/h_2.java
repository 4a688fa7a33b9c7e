// Stand-in for kotlin.LazyKt (obfuscated name ia.h_2; j = lazy(initializer)), a twin of hs.i_2.
package ia;

import kotlin.jvm.functions.Function0;

public final class h_2 {

    private h_2() {
    }

    public static <T> hs.o_2<T> j(Function0<? extends T> initializer) {
        return hs.i_2.b(initializer);
    }
}
