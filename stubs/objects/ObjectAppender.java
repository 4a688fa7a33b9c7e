// Shrinker-made toString outline (recovered name objects.ObjectAppender): appends the value and the closing char.
package objects;

public final class ObjectAppender {

    private ObjectAppender() {
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
