// Stand-in for kotlin.Unit (recovered name core.Unit; a twin of hs.x_2).
package core;

public final class Unit extends hs.x_2 {

    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
