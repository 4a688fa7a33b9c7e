// Shrinker-made toString outline (recovered name format.ToStringHelper): appends the value and the closing char.
package format;

public final class ToStringHelper {

    private ToStringHelper() {
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
