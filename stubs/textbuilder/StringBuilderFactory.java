// Shrinker-made outline helpers under a recovered name (textbuilder.StringBuilderFactory): StringBuilder chains.
package textbuilder;

public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static StringBuilder create(Object p0) {
        return new StringBuilder(String.valueOf(p0));
    }
}
