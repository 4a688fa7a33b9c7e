// Shrinker-made toString outline under a recovered name (textformat.StringBuilderHelper): starts a builder with
// label, value, label, value, label.
package textformat;

public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    public static StringBuilder create(String label1, String value1, String label2, int value2, String label3) {
        StringBuilder sb = new StringBuilder(label1);
        sb.append(value1).append(label2).append(value2).append(label3);
        return sb;
    }
}
