// Shrinker-made toString outline under a recovered name (format.StringConcat5): joins its five parts.
package format;

public final class StringConcat5 {

    private StringConcat5() {
    }

    public static String a(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }
}
