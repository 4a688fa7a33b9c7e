// Shrinker-made toString outline (recovered name app.dispatch.StringBuilderAppender): appends a value, a label, a value and a label.
package app.dispatch;

public final class StringBuilderAppender {

    private StringBuilderAppender() {
    }

    public static void append(StringBuilder sb, String value1, String label1, String value2, String label2) {
        sb.append(value1).append(label1).append(value2).append(label2);
    }

    public static void appendAll(StringBuilder sb, String value1, String label1, String value2, String label2) {
        append(sb, value1, label1, value2, label2);
    }

    public static void appendValues(StringBuilder sb, String value1, String label1, String value2, String label2) {
        append(sb, value1, label1, value2, label2);
    }

    public static void appendPairs(StringBuilder sb, String label1, String value1, String label2, String value2) {
        sb.append(label1).append(value1).append(label2).append(value2);
    }
}
