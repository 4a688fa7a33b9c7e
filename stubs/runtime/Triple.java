// Stand-in for kotlin.Triple (recovered name runtime.Triple; the real class is final).
package runtime;

/**
 * Public fields stand where kotlin.Triple has getFirst, getSecond, getThird and componentN
 * functions.
 */
public final class Triple<A, B, C> implements java.io.Serializable {

    public final A first;

    public final B second;

    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Triple && new kotlin.Triple<>(first, second, third).equals(
                new kotlin.Triple<>(((Triple<?, ?, ?>) other).first, ((Triple<?, ?, ?>) other).second,
                        ((Triple<?, ?, ?>) other).third));
    }

    @Override
    public int hashCode() {
        return new kotlin.Triple<>(first, second, third).hashCode();
    }

    @Override
    public String toString() {
        return new kotlin.Triple<>(first, second, third).toString();
    }
}
