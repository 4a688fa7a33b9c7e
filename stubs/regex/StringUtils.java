// Stand-in for kotlin.text.StringsKt (recovered name regex.StringUtils): isBlank, isNullOrEmpty, startsWith and
// replace with their $default masks (bit 2 of startsWith's mask, bit 4 of replace's leave ignoreCase false).
package regex;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text.length() > 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
        return startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static String replace(String text, char oldChar, char newChar, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.replace(text, oldChar, newChar, (mask & 4) == 0 && ignoreCase);
    }

    public static String replaceChars$default(String text, char oldChar, char newChar, boolean ignoreCase, int mask) {
        return replace(text, oldChar, newChar, ignoreCase, mask);
    }
}
