// Stand-in for kotlin.collections.SetsKt (obfuscated name is.e0_2; B = plus).
package is;

import java.util.Set;

public final class e0_2 {

    private e0_2() {
    }

    public static <T> Set<T> B(Set<? extends T> set, T element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }
}
