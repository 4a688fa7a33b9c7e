// Stand-in for a shrinker-made hash outline (obfuscated name a.b_2): one step of a data class
// hashCode, (hash + value.hashCode()) * multiplier.
package a;

public final class b_2 {

    private b_2() {
    }

    public static int a(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
