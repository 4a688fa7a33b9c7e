// Shrinker-made outline helper under a recovered name (account.IntTextHelper): the StringBuilder chain
// value + label + value + label that data classes build their toString with.
package account;

public final class IntTextHelper {

    private IntTextHelper() {
    }

    public static void appendValues(StringBuilder sb, Integer value1, String label1, Integer value2, String label2) {
        sb.append(value1).append(label1).append(value2).append(label2);
    }
}
