// Stand-in for kotlin.jvm.internal.Intrinsics (recovered name app.font.Checks).
// Left: areEqual for floats and doubles (the real overloads are ambiguous for them) and TokenRetryCall's
// uses (its access-token expiry check stays untouched).
package app.font;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {

    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
