// Shrinker-made outline helpers under a recovered name (app.apps.dto.StringAppender): StringBuilder chains.
package app.apps.dto;

public final class StringAppender {

    private StringAppender() {
    }

    public static String finish(Object builder, Object value, Object end) {
        return String.valueOf(builder) + value + end;
    }
}
