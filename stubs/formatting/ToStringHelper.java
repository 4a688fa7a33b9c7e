// Shrinker-made toString outline (recovered name formatting.ToStringHelper): appends the value and the closing char.
package formatting;

public final class ToStringHelper {

    private ToStringHelper() {
    }

    public static String appendClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
