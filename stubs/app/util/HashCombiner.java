// Shrinker-made outline helpers under a recovered name (app.util.HashCombiner): hash steps ((hash + value hash) * 31).
package app.util;

public final class HashCombiner {

    private HashCombiner() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
