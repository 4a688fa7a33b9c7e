// Stand-in for kotlin.Pair (recovered name tuples.Pair2; a twin of hs.l_2, and an hs.Pair).
package tuples;

public class Pair2<A, B> extends hs.Pair<A, B> {

    public Pair2(A first, B second) {
        super(first, second);
    }
}
