// Shrinker-made outline helpers under a recovered name (util.HashHelper): hash steps ((hash + value hash) * 31).
package util;

public final class HashHelper {

    private HashHelper() {
    }

    public static int hashField(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
