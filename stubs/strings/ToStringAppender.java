// Shrinker-made outline helpers under a recovered name (strings.ToStringAppender): StringBuilder chains.
package strings;

public final class ToStringAppender {

    private ToStringAppender() {
    }

    public static String finish(Object builder, Object value, Object end) {
        return String.valueOf(builder) + value + end;
    }
}
