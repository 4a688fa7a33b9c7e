// Stand-in for kotlin.LazyThreadSafetyMode (obfuscated name hs.j_2).
package hs;

public class j_2 {

    public static final j_2 SYNCHRONIZED = new j_2(kotlin.LazyThreadSafetyMode.SYNCHRONIZED);

    public static final j_2 NONE = new j_2(kotlin.LazyThreadSafetyMode.NONE);

    final kotlin.LazyThreadSafetyMode mode;

    protected j_2(kotlin.LazyThreadSafetyMode mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return mode.toString();
    }
}
