// Shrinker-made hashCode outline (recovered name hashing.StringFogImpl): (hash + value hash) * multiplier;
// hands on to helpers.HashHelper.
package hashing;

public final class StringFogImpl {

    private StringFogImpl() {
    }

    public static int hashAppend(Object value, int hash, int multiplier) {
        return helpers.HashHelper.combine(value, hash, multiplier);
    }
}
