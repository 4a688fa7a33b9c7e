// Shrinker-made outline helpers under a recovered name (app.util.StringConcat2): string concatenation.
package app.util;

public final class StringConcat2 {

    private StringConcat2() {
    }

    public static String concat(Object p0, Object p1, Object p2) {
        return String.valueOf(p0) + p1 + p2;
    }
}
