// Shrinker-made outline helpers under a recovered name (outline.StringBuilders): StringBuilder chains.
package outline;

public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder start(Object p0) {
        return new StringBuilder(String.valueOf(p0));
    }

    public static StringBuilder create(Object p0) {
        return new StringBuilder(String.valueOf(p0));
    }
}
