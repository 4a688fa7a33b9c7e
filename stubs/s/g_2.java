// Stand-in for io.reactivex.internal.functions.ObjectHelper (obfuscated name s.g_2): C = requireNonNull;
// z = the ordinal of an enum the shrinker unboxed to an int (a synthetic helper under the same name).
package s;

import io.reactivex.internal.functions.ObjectHelper;

public final class g_2 {

    private g_2() {
    }

    public static <T> T C(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }

    /** The ordinal of an enum the shrinker turned into an int (ordinal + 1). */
    public static int z(int unboxedEnum) {
        return unboxedEnum - 1;
    }
}
