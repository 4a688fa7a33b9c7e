// Stand-in for kotlin.Pair (obfuscated name hs.l_2; fields a/b, also read as first/second).
package hs;

public class l_2<A, B> implements java.io.Serializable {

    public final A a;

    public final B b;

    public final A first;

    public final B second;

    public l_2(A first, B second) {
        this.a = first;
        this.b = second;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof l_2)) {
            return false;
        }
        l_2<?, ?> pair = (l_2<?, ?>) other;
        return java.util.Objects.equals(a, pair.a) && java.util.Objects.equals(b, pair.b);
    }

    @Override
    public int hashCode() {
        return new kotlin.Pair<>(a, b).hashCode();
    }

    @Override
    public String toString() {
        return new kotlin.Pair<>(a, b).toString();
    }
}
