// Shrinker-made hash outline (recovered name app.hashing.HashMixer):
// mixFloat(value, hash, m) = (hash + Float.hashCode(value)) * m.
package app.hashing;

public final class HashMixer {

    private HashMixer() {
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
