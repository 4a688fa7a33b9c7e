// Shrinker-made outline helpers under a recovered name (strings.StringBuilders): StringBuilder chains.
package strings;

public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder create(Object p0) {
        return new StringBuilder(String.valueOf(p0));
    }

    public static StringBuilder start(Object p0) {
        return new StringBuilder(String.valueOf(p0));
    }

    public static StringBuilder builderOf(Object p0, Object p1, Object p2, Object p3) {
        return new StringBuilder(String.valueOf(p0)).append(p1).append(p2).append(p3);
    }
}
