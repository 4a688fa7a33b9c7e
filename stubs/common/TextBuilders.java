// Shrinker-made toString outline (recovered name common.TextBuilders): create(text) = new StringBuilder(text).
package common;

public final class TextBuilders {

    private TextBuilders() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
