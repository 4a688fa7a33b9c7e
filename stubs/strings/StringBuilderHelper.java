// Shrinker-made outline helper under a recovered name (strings.StringBuilderHelper): a StringBuilder started
// with the given parts, for the caller to append to.
package strings;

public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    public static StringBuilder concat(Object p0, Object p1, Object p2, Object p3, Object p4) {
        return new StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4);
    }
}
