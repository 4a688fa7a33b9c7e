// Shrinker-made hashCode outline (recovered name outline.StringHasher): (hash + value hash) * multiplier.
package outline;

public final class StringHasher {

    private StringHasher() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
