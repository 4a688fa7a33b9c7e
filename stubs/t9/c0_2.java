// Stand-in for Guava's CollectPreconditions (obfuscated name t9.c0_2): c(value, name) = checkNonnegative.
// Shrinker-made copies of Guava's package-private collection helpers that ExoPlayer carried; plain code here.
package t9;

public final class c0_2 {

    private c0_2() {
    }

    public static int c(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
