// Stand-in for kotlin.jvm.functions.Function2 (obfuscated name rs.p_2; l = invoke).
package rs;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {

    default R l(P1 p1, P2 p2) {
        return invoke(p1, p2);
    }

    @Override
    default R invoke(P1 p1, P2 p2) {
        return l(p1, p2);
    }
}
