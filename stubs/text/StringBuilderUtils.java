// Shrinker-made toString outline (recovered name text.StringBuilderUtils): appends the last value and the closing text.
package text;

public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static String finish(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
