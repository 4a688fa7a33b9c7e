// Shrinker-made outline helpers under a recovered name (strings.StringBuilderFactory): StringBuilder chains.
package strings;

public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static StringBuilder create(Object p0, Object p1, Object p2, Object p3, Object p4) {
        return new StringBuilder(String.valueOf(p0)).append(p1).append(p2).append(p3).append(p4);
    }
}
