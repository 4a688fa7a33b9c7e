// Stand-in for kotlin.Pair (recovered name stdlib.Pair; a twin of hs.l_2).
package stdlib;

public final class Pair<A, B> extends hs.l_2<A, B> {

    public Pair(A first, B second) {
        super(first, second);
    }
}
