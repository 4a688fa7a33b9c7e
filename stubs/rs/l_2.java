// Stand-in for kotlin.jvm.functions.Function1 (obfuscated name rs.l_2; b = invoke).
package rs;

public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {

    default R b(P p) {
        return invoke(p);
    }

    @Override
    default R invoke(P p) {
        return b(p);
    }
}
