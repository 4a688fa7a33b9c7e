// Shrinker-made outline helpers under a recovered name (app.hash.HashUtils): hash steps ((hash + value hash) * 31).
package app.hash;

public final class HashUtils {

    private HashUtils() {
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
