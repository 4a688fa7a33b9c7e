// Stand-in for kotlin.text.StringsKt (__StringsKt part; obfuscated name zs.r_2). The *$default
// forms take the defaults-mask of the Kotlin compiler (bit set = argument left at its default).
package zs;

import java.util.List;

import kotlin.text.StringsKt;

public class r_2 {

    protected r_2() {
    }

    /** contains$default */
    public static boolean Z(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** endsWith$default(char) */
    public static boolean a0(CharSequence text, char suffix, boolean ignoreCase, int mask) {
        return StringsKt.endsWith(text, suffix, (mask & 2) == 0 && ignoreCase);
    }

    /** indexOf$default(String) */
    public static int g0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** split$default(char[]) */
    public static List<String> s0(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** split$default(String[]) */
    public static List<String> t0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
