// Shrinker-made outline helpers under a recovered name (app.text.StringBuilders): StringBuilder chains.
package app.text;

public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder of(Object p0) {
        return new StringBuilder(String.valueOf(p0));
    }
}
