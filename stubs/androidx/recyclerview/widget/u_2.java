// Shrinker-made StringBuilder outline (androidx.recyclerview.widget.u_2): a(sb, value, end) appends both and
// gives the string.
package androidx.recyclerview.widget;

public final class u_2 {

    private u_2() {
    }

    public static String a(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String a(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String a(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String a(StringBuilder sb, long value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String a(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String a(StringBuilder sb, double value, char end) {
        return sb.append(value).append(end).toString();
    }
}
