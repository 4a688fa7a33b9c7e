// Stand-in for io.reactivex.internal.functions.ObjectHelper (recovered name rxinternal.ObjectHelper):
// EQUALS and verifyPositive hand on to the real ones.
package rxinternal;

import io.reactivex.functions.BiPredicate;

public final class ObjectHelper {
    public static final BiPredicate<Object, Object> EQUALS = io.reactivex.internal.functions.ObjectHelper.equalsPredicate();

    private ObjectHelper() {
    }

    public static int verifyPositive(int value, String paramName) {
        return io.reactivex.internal.functions.ObjectHelper.verifyPositive(value, paramName);
    }
}
