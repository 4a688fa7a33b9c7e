// Stand-in for kotlin.text.StringsKt (__StringsKt part; obfuscated name regex.r_2; same members as zs.r_2).
package regex;

public final class r_2 extends zs.r_2 {

    private r_2() {
    }
}
