// Shrinker-made hashCode outline (recovered name util.HashUtil): (hash + value hash) * multiplier.
package util;

public final class HashUtil {

    private HashUtil() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
