// Shrinker-made StringBuilder outline (recovered name k1.AppRight): appendClosing(sb, value, c) =
// sb.append(value).append(c).toString().
package k1;

public final class AppRight {

    private AppRight() {
    }

    public static String appendClosing(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
