// Stand-in for kotlin.Pair (recovered name lang.Pair2; a twin of hs.l_2, and an hs.Pair, the name the form requests read it under).
package lang;

public final class Pair2<A, B> extends hs.Pair<A, B> {

    public Pair2(A first, B second) {
        super(first, second);
    }
}
