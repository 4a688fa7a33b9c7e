// Shrinker-made outline helpers under a recovered name (hash.HashCombiner): hash steps ((hash + value hash) * 31).
package hash;

public final class HashCombiner {

    private HashCombiner() {
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
