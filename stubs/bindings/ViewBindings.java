// Shrinker-made hash outline under a recovered name (bindings.ViewBindings): the hash step of helpers.HashHelper under its other name.
package bindings;

public final class ViewBindings {

    private ViewBindings() {
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return helpers.HashHelper.combine(value, hash, multiplier);
    }
}
