// Shrinker-made StringBuilder outline (recovered name format.BuilderEnd): appendAndClose(sb, value, end)
// appends the value and the closing character and gives the string.
package format;

public final class BuilderEnd {

    private BuilderEnd() {
    }

    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }
}
