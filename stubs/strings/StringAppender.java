// Shrinker-made outline helpers under a recovered name (strings.StringAppender): StringBuilder chains.
package strings;

public final class StringAppender {

    private StringAppender() {
    }

    public static String finish(Object builder, Object value, Object end) {
        return String.valueOf(builder) + value + end;
    }
}
