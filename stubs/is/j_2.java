// Stand-in for kotlin.collections.ArraysKt (obfuscated name is.j_2).
package is;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class j_2 {

    private j_2() {
    }

    /** joinToString$default; bits of mask mark the arguments left at their defaults. */
    public static String c0(byte[] array, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, Function1<? super Byte, ? extends CharSequence> transform, int mask) {
        return ArraysKt.joinToString(array,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }
}
