// Shrinker-made outline helper under a recovered name (app.apps.dto.ToStringFinisher): appends the last
// value and the closing text, and returns the built string.
package app.apps.dto;

public final class ToStringFinisher {

    private ToStringFinisher() {
    }

    public static String finish(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }
}
