// Shrinker-made outline helper under a recovered name (lazyinit.HashUtils): lazy(initializer) =
// kotlin.LazyKt.lazy (synchronized).
package lazyinit;

import kotlin.jvm.functions.Function0;

public final class HashUtils {

    private HashUtils() {
    }

    public static <T> kotlin.Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
