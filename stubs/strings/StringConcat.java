// Shrinker-made outline helpers under a recovered name (strings.StringConcat): string concatenation.
package strings;

public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(Object p0, Object p1, Object p2) {
        return String.valueOf(p0) + p1 + p2;
    }

    public static String concat(Object p0, Object p1, Object p2, Object p3, Object p4) {
        return String.valueOf(p0) + p1 + p2 + p3 + p4;
    }
}
