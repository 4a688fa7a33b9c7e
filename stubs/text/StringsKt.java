// Stand-in for kotlin.text.StringsKt (recovered name text.StringsKt).
package text;

public final class StringsKt {

    private StringsKt() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
