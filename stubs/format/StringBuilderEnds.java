// Shrinker-made toString outline (recovered name format.StringBuilderEnds): appends the number and the closing char.
package format;

public final class StringBuilderEnds {

    private StringBuilderEnds() {
    }

    public static String finish(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
