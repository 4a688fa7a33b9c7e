// Shrinker-made outline helpers under a recovered name (hashing.HashUtils): hash steps ((hash + value hash) * 31).
package hashing;

public final class HashUtils {

    private HashUtils() {
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Kotlin's CharSequence?.isNotEmpty() outlined: a non-null text with at least one character. */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
