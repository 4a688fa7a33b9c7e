// Shrinker-made hashCode outline (recovered name strings.HashCodes): (hash + value hash) * multiplier.
package strings;

public final class HashCodes {

    private HashCodes() {
    }

    public static int mix(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
