// Stand-in for kotlin.Unit (recovered name hs.Unit; a twin of hs.x_2).
package hs;

public final class Unit extends x_2 {

    public static final Unit INSTANCE = new Unit();

    public static final Unit a = INSTANCE;

    private Unit() {
    }
}
