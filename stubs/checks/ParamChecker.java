// Shrinker-made outline (recovered name checks.ParamChecker): three Intrinsics.checkNotNullParameter calls in a row.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ParamChecker {

    private ParamChecker() {
    }

    public static void check(Object first, String firstName, Object second, String secondName, Object third,
                             String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }
}
