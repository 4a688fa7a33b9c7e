// Stand-in for kotlin.jvm.internal.Intrinsics (recovered name app.font.EqualityChecks).
package app.font;

import kotlin.jvm.internal.Intrinsics;

public final class EqualityChecks {

    private EqualityChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
