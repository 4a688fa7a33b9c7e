// Shrinker-made StringBuilder outline (recovered name format.Appender): finish(sb, value, end) =
// sb.append(value).append(end).toString(); hands on to app.format.IntFinisher.
package format;

public final class Appender {

    private Appender() {
    }

    public static String finish(StringBuilder sb, int value, String end) {
        return app.format.IntFinisher.finish(sb, value, end);
    }
}
