// Stand-in for io.reactivex.internal.functions.ObjectHelper (obfuscated name s.g_2): C = requireNonNull.
package s;

import io.reactivex.internal.functions.ObjectHelper;

public final class g_2 {

    private g_2() {
    }

    public static <T> T C(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
