// Shrinker-made StringBuilder outline (recovered name app.format.StringFinisher):
// finish(sb, value, c) = sb.append(value).append(c).toString().
package app.format;

public final class StringFinisher {

    private StringFinisher() {
    }

    public static String finish(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
