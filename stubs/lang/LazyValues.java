// Stand-in for kotlin.LazyKt (recovered name lang.LazyValues; create = lazy(mode, initializer)).
package lang;

import kotlin.jvm.functions.Function0;

public final class LazyValues {

    private LazyValues() {
    }

    public static <T> hs.o_2<T> create(kotlin.LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return hs.i_2.a(mode, initializer);
    }
}
