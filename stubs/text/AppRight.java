// Shrinker-made toString outline (recovered name text.AppRight): appends the value and the closing char.
package text;

public final class AppRight {

    private AppRight() {
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
