// Stand-in for kotlin.LazyKt.lazy(initializer) (recovered name lazyvalue.LazyRefs).
package lazyvalue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyRefs {
    private LazyRefs() {
    }

    public static <T> Lazy<T> of(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
