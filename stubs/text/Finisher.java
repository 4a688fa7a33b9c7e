// Shrinker-made toString outline (recovered name text.Finisher): appends the number and the closing char.
package text;

public final class Finisher {

    private Finisher() {
    }

    public static String finish(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
