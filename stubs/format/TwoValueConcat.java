// Shrinker-made toString outline under a recovered name (format.TwoValueConcat): joins a label, a value,
// a second label, a second value and the end.
package format;

public final class TwoValueConcat {

    private TwoValueConcat() {
    }

    public static String concat(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }
}
