// Shrinker-made StringBuilder outline (a.f_2): a(str) = new StringBuilder(str).
package a;

public final class f_2 {

    private f_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
