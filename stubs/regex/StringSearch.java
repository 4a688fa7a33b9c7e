// Stand-in for kotlin.text.StringsKt's search helpers under the recovered name regex.StringSearch
// (the $default forms: bits of mask mark the arguments left at their defaults); hands on to kotlin-stdlib.
package regex;

import java.util.List;

public final class StringSearch {

    private StringSearch() {
    }

    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static int indexOf(CharSequence text, String s, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, s, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /**
     * Kotlin's own $default forms take one more trailing Object argument; this one has none and
     * hands the mask on unchanged to indexOf.
     */
    public static int indexOf$default(CharSequence text, String s, int startIndex, boolean ignoreCase, int mask) {
        return indexOf(text, s, startIndex, ignoreCase, mask);
    }

    public static String substringAfterLast(String text, char delimiter) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, text);
    }

    public static boolean contains(CharSequence text, char c, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.contains(text, c, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    public static String padStart(String text, int length, char padChar) {
        return kotlin.text.StringsKt.padStart(text, length, padChar);
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split$default(text, delimiters, ignoreCase, limit, mask);
    }

    public static List<String> split(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask) {
        return kotlin.text.StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** StringsKt.trim: the text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
