// Stand-in for kotlin.Unit (recovered name lang.VoidValue; a twin of hs.x_2).
package lang;

public final class VoidValue extends hs.x_2 {

    public static final VoidValue INSTANCE = new VoidValue();

    private VoidValue() {
    }
}
