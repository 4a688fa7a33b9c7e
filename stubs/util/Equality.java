// Stand-in for kotlin.jvm.internal.Intrinsics' equality check (recovered name util.Equality).
package util;

import kotlin.jvm.internal.Intrinsics;

public final class Equality {

    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
