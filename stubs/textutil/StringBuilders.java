// Shrinker-made outline helpers under a recovered name (textutil.StringBuilders): StringBuilder chains, string concatenation.
package textutil;

public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder create(Object p0) {
        return new StringBuilder(String.valueOf(p0));
    }

    public static String concat(Object p0, Object p1, Object p2, Object p3, Object p4) {
        return String.valueOf(p0) + p1 + p2 + p3 + p4;
    }
}
