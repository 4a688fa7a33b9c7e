// Shrinker-made outline helpers under a recovered name (app.strings.StringConcat2): string concatenation.
package app.strings;

public final class StringConcat2 {

    private StringConcat2() {
    }

    public static String concat(Object p0, Object p1, Object p2) {
        return String.valueOf(p0) + p1 + p2;
    }
}
