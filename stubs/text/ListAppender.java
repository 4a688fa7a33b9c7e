// Shrinker outline helper (recovered name text.ListAppender): appendList(builder, list, end) appends the
// list and the closing character and returns the text, as in a data class's toString.
package text;

import java.util.List;

public final class ListAppender {

    private ListAppender() {
    }

    public static String appendList(StringBuilder builder, List<?> list, char end) {
        builder.append(list);
        builder.append(end);
        return builder.toString();
    }
}
