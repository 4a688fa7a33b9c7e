// Shrinker-made toString outline (recovered name app.dispatch.StringBuilderFinisher): appends value, label, value
// and the closing text, then returns the string.
package app.dispatch;

public final class StringBuilderFinisher {

    private StringBuilderFinisher() {
    }

    public static String finish(StringBuilder sb, String value1, String label, String value2, String end) {
        sb.append(value1).append(label).append(value2).append(end);
        return sb.toString();
    }
}
