// Shrinker-made string concatenation outline (a.c_2): a(a, b) gives a followed by b.
package a;

public final class c_2 {

    private c_2() {
    }

    public static String a(String a, Object b) {
        return a + b;
    }
}
