// Stand-in for kotlin.jvm.internal.Intrinsics (recovered name font.NullChecks).
package font;

public final class NullChecks {

    private NullChecks() {
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
