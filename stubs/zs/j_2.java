// Stand-in for kotlin.text.StringsKt (__IndentKt part; obfuscated name zs.j_2; E = trimIndent).
package zs;

public final class j_2 {

    private j_2() {
    }

    public static String E(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }
}
