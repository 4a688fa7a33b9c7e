// Stand-in for a shrinker-made hash outline (obfuscated name n1.a_2): one step of a data class
// hashCode over a float, (hash + Float.hashCode(value)) * multiplier.
package n1;

public final class a_2 {

    private a_2() {
    }

    public static int a(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
