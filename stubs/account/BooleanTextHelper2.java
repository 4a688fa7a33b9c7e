// Shrinker-made toString outline (recovered name account.BooleanTextHelper2): appends a value, a label, a second
// value and the next label.
package account;

public final class BooleanTextHelper2 {

    private BooleanTextHelper2() {
    }

    public static StringBuilder append(StringBuilder builder, Object value, String label, Object value2, String label2) {
        return builder.append(value).append(label).append(value2).append(label2);
    }
}
