// Stand-in for kotlin.LazyThreadSafetyMode (recovered name hs.LazyThreadSafetyMode; a twin of hs.j_2).
package hs;

public final class LazyThreadSafetyMode extends j_2 {

    public static final LazyThreadSafetyMode SYNCHRONIZED = new LazyThreadSafetyMode(kotlin.LazyThreadSafetyMode.SYNCHRONIZED);

    public static final LazyThreadSafetyMode NONE = new LazyThreadSafetyMode(kotlin.LazyThreadSafetyMode.NONE);

    private LazyThreadSafetyMode(kotlin.LazyThreadSafetyMode mode) {
        super(mode);
    }
}
