// Shrinker-made toString outline (recovered name strings.TextJoiner): appends the value and the closing char.
package strings;

public final class TextJoiner {

    private TextJoiner() {
    }

    public static String join(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
