// Shrinker-made toString outline (recovered name util.StringBuilderHelper): appends the value and the closing char.
package util;

public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
