// Shrinker-made outline helpers under a recovered name (app.util.StringAppender): StringBuilder chains.
package app.util;

public final class StringAppender {

    private StringAppender() {
    }

    public static String append(Object builder, Object value, Object end) {
        return String.valueOf(builder) + value + end;
    }
}
