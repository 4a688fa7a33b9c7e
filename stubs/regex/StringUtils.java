// Stand-in for kotlin.text.StringsKt (recovered name regex.StringUtils): the string helpers the code
// calls, handing on to Kotlin's own; a trailing int is the default-argument mask ($default form).
package regex;

import kotlin.text.StringsKt;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static String replace(String text, char oldChar, char newChar, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldChar, newChar, (mask & 4) == 0 && ignoreCase);
    }

    public static String replaceChars$default(String text, char oldChar, char newChar, boolean ignoreCase, int mask) {
        return replace(text, oldChar, newChar, ignoreCase, mask);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
        return startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean startsWith$default(String text, String prefix, boolean ignoreCase, int mask) {
        return startsWith(text, prefix, ignoreCase, mask);
    }

    /** The first part of a joined summary: its first letter upper-case (StringsKt.capitalize). */
    public static String formatLeading(String text) {
        return StringsKt.capitalize(text);
    }

    /** A later part of a joined summary: its first letter lower-case (StringsKt.decapitalize). */
    public static String formatFollowing(String text) {
        return StringsKt.decapitalize(text);
    }
}
