// Stand-in for a kotlin.time constant holder (obfuscated name at.b_2, exact class not identified): a is read
// into an unused local after each raw duration is built.
package at;

public final class b_2 {

    public static final int a = 0;

    private b_2() {
    }
}
