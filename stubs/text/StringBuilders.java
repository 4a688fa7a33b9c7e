// Shrinker-made outline helpers under a recovered name (text.StringBuilders): StringBuilder chains.
package text;

/**
 * Unlike StringBuilder.append, appendClosing leaves a passed builder unchanged.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static String appendClosing(Object builder, Object value, Object end) {
        return String.valueOf(builder) + value + end;
    }

    public static StringBuilder start(Object p0) {
        return new StringBuilder(String.valueOf(p0));
    }

    public static StringBuilder of(Object p0) {
        return new StringBuilder(String.valueOf(p0));
    }

    public static StringBuilder newStringBuilder(Object p0) {
        return new StringBuilder(String.valueOf(p0));
    }
}
