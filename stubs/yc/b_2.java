// Shrinker-made StringBuilder outline (yc.b_2): a(a, b, c, d) = a new builder of the four.
package yc;

public final class b_2 {

    private b_2() {
    }

    public static StringBuilder a(String a, Object b, Object c, Object d) {
        return new StringBuilder(a).append(b).append(c).append(d);
    }
}
