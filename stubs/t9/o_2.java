// Stand-in for Guava's ImmutableList (obfuscated name t9.o_2): t(items, count) = asImmutableList, an
// unmodifiable list of the first count items. Shrinker-made copies of Guava's package-private collection helpers that ExoPlayer carried; plain code here.
package t9;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class o_2 {

    private o_2() {
    }

    public static List t(Object[] items, int count) {
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(items, count)));
    }
}
