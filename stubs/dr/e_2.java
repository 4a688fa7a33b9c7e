// Stand-in for kotlin.jvm.internal.Intrinsics (obfuscated name dr.e_2). The shrinker also gave
// this name to a merged app class that is only built as new e_2(variant) and stored.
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

    /** checkNotNullParameter */
    public static void g(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkExpressionValueIsNotNull */
    public static void c(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** checkParameterIsNotNull */
    public static void h(Object value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
    }

    /** areEqual */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isSame(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** checkNotNull */
    public static void d(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** throwUninitializedPropertyAccessException */
    public static void q(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** compare */
    public static int i(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
