// Shrinker-made outline helper under a recovered name (account.BooleanStringTextHelper): the StringBuilder chain
// value + label + value + label that data classes build their toString with.
package account;

public final class BooleanStringTextHelper {

    private BooleanStringTextHelper() {
    }

    public static void appendValues(StringBuilder sb, Boolean value1, String label1, String value2, String label2) {
        sb.append(value1).append(label1).append(value2).append(label2);
    }
}
