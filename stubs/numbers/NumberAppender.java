// Shrinker-made toString outline (recovered name numbers.NumberAppender): appends the number and the closing char.
package numbers;

public final class NumberAppender {

    private NumberAppender() {
    }

    public static String finish(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
