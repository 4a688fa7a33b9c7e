// Shrinker-made hash outline (recovered name a.HashCodes): combine(value, hash, m) = (hash + hashCode(value)) * m.
package a;

public final class HashCodes {

    private HashCodes() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
