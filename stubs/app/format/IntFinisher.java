// Shrinker-made StringBuilder outline (recovered name app.format.IntFinisher):
// finish(sb, value, end) = sb.append(value).append(end).toString().
package app.format;

public final class IntFinisher {

    private IntFinisher() {
    }

    public static String finish(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
