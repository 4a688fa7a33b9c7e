// Shrinker-made hashCode outline (recovered name hashing.FloatHashHelper): (hash + float hash) * multiplier.
package hashing;

public final class FloatHashHelper {

    private FloatHashHelper() {
    }

    public static int combine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
