// Shrinker-made outline helpers under a recovered name (common.StringAppender): StringBuilder chains.
package common;

public final class StringAppender {

    private StringAppender() {
    }

    public static String append(Object builder, Object value, Object end) {
        return String.valueOf(builder) + value + end;
    }

    public static String appendWith(Object builder, Object value, Object end) {
        return String.valueOf(builder) + value + end;
    }
}
