// Shrinker-made outline helpers under a recovered name (text.StringAppender): StringBuilder chains.
package text;

/**
 * Unlike StringBuilder.append chains, a passed builder is left unchanged.
 */
public final class StringAppender {

    private StringAppender() {
    }

    public static String append(Object builder, Object value, Object end) {
        return String.valueOf(builder) + value + end;
    }

    public static String appendAll(Object builder, Object value, Object end) {
        return String.valueOf(builder) + value + end;
    }

    public static String finish(Object builder, Object value, Object end) {
        return String.valueOf(builder) + value + end;
    }
}
