// Shrinker-made StringBuilder outline under a recovered name (text.Strings): concat(sb, a, b) appends both
// and gives the text.
package text;

public final class Strings {

    private Strings() {
    }

    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
