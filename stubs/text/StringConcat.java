// Shrinker-made outline helpers under a recovered name (text.StringConcat): string concatenation.
package text;

public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(Object p0, Object p1) {
        return String.valueOf(p0) + p1;
    }

    public static String concat(Object p0, Object p1, Object p2) {
        return String.valueOf(p0) + p1 + p2;
    }
}
