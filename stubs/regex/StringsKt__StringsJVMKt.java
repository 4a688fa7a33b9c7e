// Stand-in for kotlin.text.StringsKt__StringsJVMKt (recovered name regex.StringsKt__StringsJVMKt).
package regex;

public final class StringsKt__StringsJVMKt {

    private StringsKt__StringsJVMKt() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
