// Shrinker-made toString outline (recovered name builders.StringBuilderHelper): appends a value, a label, a value
// and the next label, in that order.
package builders;

public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    public static StringBuilder appendPairs(StringBuilder builder, Object value1, String label2, Object value2, String label3) {
        return builder.append(value1).append(label2).append(value2).append(label3);
    }
}
