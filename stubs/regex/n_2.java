// Stand-in for kotlin.text.StringsKt (__StringsJVMKt part; obfuscated name regex.n_2; same members as zs.n_2).
package regex;

public final class n_2 extends zs.n_2 {

    private n_2() {
    }
}
