// Shrinker-made toString outline (recovered name lists.ListTextJoiner): appends the list and the closing char.
package lists;

import java.util.List;

public final class ListTextJoiner {

    private ListTextJoiner() {
    }

    public static String join(StringBuilder builder, List<?> list, char end) {
        return builder.append(list).append(end).toString();
    }
}
