// Shrinker-made hash outline under a recovered name (hashing.ViewBindings): one hash step ((hash + value hash) * multiplier).
package hashing;

public final class ViewBindings {

    private ViewBindings() {
    }

    public static int accumulate(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
