// Stand-in for a shrinker-made StringBuilder outline (obfuscated name a.f_2): new StringBuilder(str).
package a;

public final class f_2 {

    private f_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
