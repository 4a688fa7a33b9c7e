// Shrinker-made toString outline under a recovered name (strings.ToStringHelper): finish(sb, value, end) appends
// both and gives the string.
package strings;

public final class ToStringHelper {

    private ToStringHelper() {
    }

    public static String finish(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }
}
