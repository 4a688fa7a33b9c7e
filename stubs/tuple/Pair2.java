// Stand-in for kotlin.Pair (recovered name tuple.Pair2; a twin of hs.l_2).
package tuple;

public final class Pair2<A, B> extends hs.l_2<A, B> {

    public Pair2(A first, B second) {
        super(first, second);
    }
}
