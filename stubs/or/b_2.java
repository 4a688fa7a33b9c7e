// Stand-in for io.reactivex.internal.functions.ObjectHelper (obfuscated name or.b_2): a = EQUALS, the comparer
// that finds two items equal by equals (or both null).
package or;

import io.reactivex.functions.BiPredicate;

public final class b_2 {

    public static final BiPredicate<Object, Object> a = (x, y) -> x == null ? y == null : x.equals(y);

    private b_2() {
    }
}
