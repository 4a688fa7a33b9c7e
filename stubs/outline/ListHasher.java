// Shrinker-made outline helpers under a recovered name (outline.ListHasher): hash steps ((hash + value hash) * 31).
package outline;

public final class ListHasher {

    private ListHasher() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
