// Shrinker-made outline helpers under a recovered name (common.StringBuilders): StringBuilder chains.
package common;

public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder create(Object p0) {
        return new StringBuilder(String.valueOf(p0));
    }
}
