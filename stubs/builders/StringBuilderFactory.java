// Shrinker-made outline helpers under a recovered name (builders.StringBuilderFactory): StringBuilder chains.
package builders;

public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static StringBuilder create(Object p0, Object p1, Object p2, Object p3, Object p4) {
        return new StringBuilder(String.valueOf(p0)).append(p1).append(p2).append(p3).append(p4);
    }

    public static StringBuilder build(Object p0, Object p1, Object p2, Object p3) {
        return new StringBuilder(String.valueOf(p0)).append(p1).append(p2).append(p3);
    }

    public static StringBuilder start(Object p0, Object p1, Object p2, Object p3, Object p4) {
        return new StringBuilder(String.valueOf(p0)).append(p1).append(p2).append(p3).append(p4);
    }
}
