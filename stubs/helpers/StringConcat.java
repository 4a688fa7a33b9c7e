// Shrinker-made outline helpers under a recovered name (helpers.StringConcat): string concatenation.
package helpers;

public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(Object p0, Object p1) {
        return String.valueOf(p0) + p1;
    }
}
