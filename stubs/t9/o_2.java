// Stand-in for Guava's ImmutableList (obfuscated name t9.o_2): t(items, count) = asImmutableList, an
// unmodifiable list of the first count items; b = the shared empty list iterator. Shrinker-made copies of Guava's package-private collection helpers that ExoPlayer carried; plain code here.
package t9;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class o_2<E> extends AbstractList<E> {

    public static final a_2<Object> b = new a_2<>(Collections.emptyListIterator());

    o_2() {
    }

    public static List t(Object[] items, int count) {
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(items, count)));
    }
}
