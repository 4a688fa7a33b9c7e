// Shrinker-made outline helpers under a recovered name (common.ListHasher): hash steps ((hash + value hash) * 31).
package common;

public final class ListHasher {

    private ListHasher() {
    }

    public static int hash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
