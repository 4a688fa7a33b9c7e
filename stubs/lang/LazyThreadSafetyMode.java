// Stand-in for kotlin.LazyThreadSafetyMode (recovered name lang.LazyThreadSafetyMode; a twin of hs.j_2).
package lang;

public final class LazyThreadSafetyMode extends hs.j_2 {

    public static final LazyThreadSafetyMode SYNCHRONIZED = new LazyThreadSafetyMode(kotlin.LazyThreadSafetyMode.SYNCHRONIZED);

    public static final LazyThreadSafetyMode NONE = new LazyThreadSafetyMode(kotlin.LazyThreadSafetyMode.NONE);

    private LazyThreadSafetyMode(kotlin.LazyThreadSafetyMode mode) {
        super(mode);
    }
}
