// Shrinker-made outline helpers under a recovered name (outline.StringAppender): StringBuilder chains.
package outline;

public final class StringAppender {

    private StringAppender() {
    }

    public static String append(Object builder, Object value, Object end) {
        return String.valueOf(builder) + value + end;
    }
}
