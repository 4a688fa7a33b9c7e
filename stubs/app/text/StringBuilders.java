// Shrinker-made StringBuilder outline (recovered name app.text.StringBuilders): of(str) = new StringBuilder(str).
package app.text;

public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
