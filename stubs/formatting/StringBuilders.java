// Shrinker-made outline helpers under a recovered name (formatting.StringBuilders): StringBuilder chains.
package formatting;

public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder start(Object p0, Object p1, Object p2, Object p3) {
        return new StringBuilder(String.valueOf(p0)).append(p1).append(p2).append(p3);
    }
}
