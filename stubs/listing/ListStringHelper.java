// Shrinker-made toString outline (recovered name listing.ListStringHelper): appends the value and the closing char.
package listing;

public final class ListStringHelper {

    private ListStringHelper() {
    }

    public static String appendClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
