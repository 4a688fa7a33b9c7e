// Shrinker-made outline helper under a recovered name (text.ToStringHelper): closeWith(builder, value,
// end) appends the last value and the closing text of a data class's toString.
package text;

public final class ToStringHelper {

    private ToStringHelper() {
    }

    public static String closeWith(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
