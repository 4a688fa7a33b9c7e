// Stand-in for kotlin.LazyThreadSafetyMode (recovered name lang.LazyMode; a twin of hs.j_2).
package lang;

public final class LazyMode extends hs.j_2 {

    public static final LazyMode SYNCHRONIZED = new LazyMode(kotlin.LazyThreadSafetyMode.SYNCHRONIZED);

    private LazyMode(kotlin.LazyThreadSafetyMode mode) {
        super(mode);
    }
}
