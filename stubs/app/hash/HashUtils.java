// Shrinker-made outline helpers under a recovered name (app.hash.HashUtils): hash steps ((hash + value hash) * 31);
// nullIfEmpty = Kotlin's takeIf { it.isNotEmpty() } on a String.
package app.hash;

public final class HashUtils {

    private HashUtils() {
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String nullIfEmpty(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
