// Stand-in for kotlin.Unit (recovered name kotlinstd.Unit; a twin of hs.x_2).
package kotlinstd;

public final class Unit extends hs.x_2 {

    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
