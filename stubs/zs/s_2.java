// Stand-in for kotlin.text.StringsKt (___StringsKt part; obfuscated name zs.s_2; C0 = take).
package zs;

public final class s_2 {

    private s_2() {
    }

    public static String C0(String text, int n) {
        return kotlin.text.StringsKt.take(text, n);
    }
}
