// Shrinker-made hash outline under a recovered name (bindings.ViewBindings): one hash step ((hash + value hash) * multiplier).
package bindings;

public final class ViewBindings {

    private ViewBindings() {
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
