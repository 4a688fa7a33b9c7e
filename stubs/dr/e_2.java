// Stand-in for kotlin.jvm.internal.Intrinsics (obfuscated name dr.e_2). The shrinker also gave
// this name to a merged app class that is only built as new e_2(variant) and stored.
// Only b (areEqual) is left: its uses pass floats or two nulls, for which the real overloads are
// ambiguous or compare by value rather than by equals.
package dr;

import kotlin.jvm.internal.Intrinsics;

public class e_2 {

    public final int variant;

    protected e_2() {
        this.variant = 0;
    }

    public e_2(int variant) {
        this.variant = variant;
    }

    /** areEqual */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
