// Stand-in for kotlin.Pair (recovered name common.Pair2; a twin of hs.l_2).
package common;

public final class Pair2<A, B> extends hs.l_2<A, B> {

    public Pair2(A first, B second) {
        super(first, second);
    }
}
