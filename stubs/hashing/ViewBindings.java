// Shrinker-made hash outline under a recovered name (hashing.ViewBindings): the hash step of helpers.HashHelper under its other name.
package hashing;

public final class ViewBindings {

    private ViewBindings() {
    }

    public static int accumulate(Object value, int hash, int multiplier) {
        return helpers.HashHelper.combine(value, hash, multiplier);
    }
}
