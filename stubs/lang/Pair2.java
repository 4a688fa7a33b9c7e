// Stand-in for kotlin.Pair (recovered name lang.Pair2; a twin of hs.l_2, and a tuples.Pair2 and hs.Pair: the names
// the request helpers read RequestParams' pairs under).
package lang;

public final class Pair2<A, B> extends tuples.Pair2<A, B> {

    public Pair2(A first, B second) {
        super(first, second);
    }
}
