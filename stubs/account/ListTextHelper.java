// Shrinker-made outline helper under a recovered name (account.ListTextHelper): the StringBuilder chain
// value + label + value + label that data classes build their toString with.
package account;

public final class ListTextHelper {

    private ListTextHelper() {
    }

    public static void appendValues(StringBuilder sb, Object value1, String label1, Object value2, String label2) {
        sb.append(value1).append(label1).append(value2).append(label2);
    }

    public static void append(StringBuilder sb, Object value1, String label1, Object value2, String label2) {
        appendValues(sb, value1, label1, value2, label2);
    }

    public static void appendFields(StringBuilder sb, Object value1, String label1, Object value2, String label2) {
        appendValues(sb, value1, label1, value2, label2);
    }
}
