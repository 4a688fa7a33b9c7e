// Stand-in for the Kotlin runtime's float comparison (obfuscated name fc.Floats): -1, 0 or 1.
package fc;

public final class Floats {
    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }
}
