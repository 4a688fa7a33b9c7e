// Stand-in for kotlin.text.StringsKt (recovered name regex.StringsKt).
package regex;

import java.util.List;

public final class StringsKt {

    private StringsKt() {
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** split$default(String[]); bits of mask mark the arguments left at their defaults. */
    public static List<String> split$default(CharSequence text, String[] delimiters, boolean ignoreCase, int limit,
            int mask) {
        return zs.r_2.t0(text, delimiters, ignoreCase, limit, mask);
    }
}
