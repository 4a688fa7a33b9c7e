// Shrinker-made outline helpers under a recovered name (util.StringBuilders): StringBuilder chains.
package util;

public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder newBuilder(Object p0) {
        return new StringBuilder(String.valueOf(p0));
    }

    public static StringBuilder create(Object p0) {
        return new StringBuilder(String.valueOf(p0));
    }
}
