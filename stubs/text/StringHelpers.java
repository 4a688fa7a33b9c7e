// Stand-in for kotlin.text.StringsKt (recovered name text.StringHelpers).
package text;

public final class StringHelpers {

    private StringHelpers() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
