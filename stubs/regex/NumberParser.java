// Stand-in for kotlin.text.StringsKt.toLongOrNull under the recovered name regex.NumberParser; hands on to
// kotlin-stdlib.
package regex;

public final class NumberParser {

    private NumberParser() {
    }

    public static Long parseLong(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
