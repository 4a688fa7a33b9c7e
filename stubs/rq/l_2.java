// Stand-in for kotlin.jvm.functions.Function1 (obfuscated name rq.l_2; c = invoke).
package rq;

public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {

    R c(P p);

    @Override
    default R invoke(P p) {
        return c(p);
    }
}
