// Stand-in for kotlin.text.StringsKt (__StringsJVMKt part; obfuscated name zs.n_2). The *$default
// forms take the defaults-mask of the Kotlin compiler (bit set = argument left at its default).
package zs;

import kotlin.text.StringsKt;

public class n_2 {

    protected n_2() {
    }

    /** isBlank */
    public static boolean O(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** replace$default(char) */
    public static String Q(String text, char oldChar, char newChar, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldChar, newChar, (mask & 4) == 0 && ignoreCase);
    }

    /** replace$default(String) */
    public static String R(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    /** replaceFirst$default(String) */
    public static String S(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replaceFirst(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    /** startsWith$default */
    public static boolean W(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
}
