// Shrinker-made outline helpers under a recovered name (helpers.HashHelper): hash steps ((hash + value hash) * 31).
package helpers;

public final class HashHelper {

    private HashHelper() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
