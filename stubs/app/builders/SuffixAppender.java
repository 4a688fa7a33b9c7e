// Shrinker-made toString outline (recovered name app.builders.SuffixAppender): appends the last value and the
// closing text, and builds the string.
package app.builders;

public final class SuffixAppender {

    private SuffixAppender() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
