// Shrinker-made toString outline (recovered name strings.AppRight): appends the value and the closing char.
package strings;

public final class AppRight {

    private AppRight() {
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
