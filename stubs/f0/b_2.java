// Shrinker-made StringBuilder outline (f0.b_2): a(sb, value, end) appends both and
// gives the string.
package f0;

/**
 * The builder itself is changed: from "id=" with 5 and ')', it returns "id=5)" and keeps that
 * text.
 */
public final class b_2 {

    private b_2() {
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
