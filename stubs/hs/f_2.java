// Stand-in for kotlin.KotlinNullPointerException (obfuscated name hs.f_2).
package hs;

public class f_2 extends kotlin.KotlinNullPointerException {

    public f_2() {
    }
}
