// Shrinker-made outline helper under a recovered name (lazyinit.HashUtils): lazy(initializer) =
// kotlin.LazyKt.lazy (synchronized).
package lazyinit;

import kotlin.jvm.functions.Function0;

public final class HashUtils {

    private HashUtils() {
    }

    public static <T> hs.o_2<T> lazy(Function0<? extends T> initializer) {
        return hs.LazyKt.lazy(initializer);
    }
}
