// Shrinker-made outline helpers under a recovered name (common.HashHelper): hash steps ((hash + value hash) * 31).
package common;

public final class HashHelper {

    private HashHelper() {
    }

    public static int hashList(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
