// Shrinker-made string outline (obfuscated name k0.f_2): a(a, b, c) = the three joined into one String.
package k0;

public final class f_2 {

    private f_2() {
    }

    public static String a(String a, int b, String c) {
        return a + b + c;
    }
}
