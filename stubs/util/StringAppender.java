// Shrinker-made outline helpers under a recovered name (util.StringAppender): StringBuilder chains.
package util;

public final class StringAppender {

    private StringAppender() {
    }

    public static String appendAndBuild(Object builder, Object value, Object end) {
        return String.valueOf(builder) + value + end;
    }

    public static String finish(Object builder, Object value, Object end) {
        return String.valueOf(builder) + value + end;
    }
}
