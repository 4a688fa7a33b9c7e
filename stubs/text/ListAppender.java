// Shrinker-made toString outline (recovered name text.ListAppender): appends the list and the closing char.
package text;

import java.util.List;

public final class ListAppender {

    private ListAppender() {
    }

    public static String appendList(StringBuilder builder, List<?> list, char end) {
        return builder.append(list).append(end).toString();
    }
}
