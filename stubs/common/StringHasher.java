// Shrinker-made hashCode outline (recovered name common.StringHasher): (hash + value hash) * multiplier.
package common;

public final class StringHasher {

    private StringHasher() {
    }

    public static int hash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
