// Shrinker-made toString outline under a recovered name (joins.TextJoiner): appends the last value and the closing text.
package joins;

public final class TextJoiner {

    private TextJoiner() {
    }

    public static String finish(StringBuilder sb, boolean value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
