// Shrinker-made hash outline (a.a_2): a(value, hash, 31) = (hash + value's hash) * 31, one step of a
// data class hashCode.
package a;

public final class a_2 {

    private a_2() {
    }

    public static int a(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int a(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int a(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int a(float value, int hash, int multiplier) {
        return (hash + Float.floatToIntBits(value)) * multiplier;
    }

    public static int a(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }
}
