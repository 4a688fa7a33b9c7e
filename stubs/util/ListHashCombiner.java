// Shrinker-made hashCode outline (recovered name util.ListHashCombiner): (hash + value hash) * multiplier.
package util;

public final class ListHashCombiner {

    private ListHashCombiner() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
