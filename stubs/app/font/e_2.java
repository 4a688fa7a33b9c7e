// Stand-in for kotlin.jvm.internal.Intrinsics (obfuscated name app.font.e_2; same members as dr.e_2).
package app.font;

public final class e_2 extends dr.e_2 {

    private e_2() {
    }
}
