// Stand-in for kotlin.LazyKt (recovered name app.base.Lazies): of(initializer) = lazy(initializer).
package app.base;

import kotlin.jvm.functions.Function0;

public final class Lazies {

    private Lazies() {
    }

    public static <T> kotlin.Lazy<T> of(Function0<? extends T> initializer) {
        return hs.i_2.b(initializer);
    }
}
