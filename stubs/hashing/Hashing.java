// Shrinker-made outline helper under a recovered name (hashing.Hashing): one hash step
// ((hash + value hash) * multiplier).
package hashing;

public final class Hashing {

    private Hashing() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
