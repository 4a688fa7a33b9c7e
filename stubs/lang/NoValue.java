// Stand-in for kotlin.Unit (recovered name lang.NoValue; a twin of hs.x_2).
package lang;

public final class NoValue extends hs.x_2 {

    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }
}
