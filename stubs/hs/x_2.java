// Stand-in for kotlin.Unit (obfuscated name hs.x_2).
package hs;

public class x_2 {

    public static final x_2 a = new x_2();

    public static final x_2 INSTANCE = a;

    protected x_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
