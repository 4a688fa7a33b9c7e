// Shrinker-made outline helpers under a recovered name (util.HashCombiner): hash steps ((hash + value hash) * 31).
package util;

public final class HashCombiner {

    private HashCombiner() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
