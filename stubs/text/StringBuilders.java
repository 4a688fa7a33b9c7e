// Shrinker-made StringBuilder outlines (recovered name text.StringBuilders): of/start/newStringBuilder(str) =
// new StringBuilder(str); appendClosing(sb, value, c) = sb.append(value).append(c).toString().
package text;

public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder start(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendClosing(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
