// Stand-in for kotlin.Pair (recovered name hs.Pair; a twin of hs.l_2).
package hs;

public class Pair<A, B> extends l_2<A, B> {

    public Pair(A first, B second) {
        super(first, second);
    }
}
