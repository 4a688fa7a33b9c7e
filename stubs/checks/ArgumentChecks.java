// Shrinker-made outline helper under a recovered name (checks.ArgumentChecks): three Kotlin
// Intrinsics.checkNotNullExpressionValue calls in one.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    public static void checkAll(Object v1, String e1, Object v2, String e2, Object v3, String e3) {
        Intrinsics.checkNotNullExpressionValue(v1, e1);
        Intrinsics.checkNotNullExpressionValue(v2, e2);
        Intrinsics.checkNotNullExpressionValue(v3, e3);
    }
}
