// Stand-in for kotlin.collections.IndexedValue (obfuscated name is.y_2; a = index, b = value; the real class is final).
package is;

public final class y_2<T> {

    public final int a;

    public final T b;

    public y_2(int index, T value) {
        this.a = index;
        this.b = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof y_2 && a == ((y_2<?>) other).a && java.util.Objects.equals(b, ((y_2<?>) other).b);
    }

    @Override
    public int hashCode() {
        return new kotlin.collections.IndexedValue<>(a, b).hashCode();
    }

    @Override
    public String toString() {
        return new kotlin.collections.IndexedValue<>(a, b).toString();
    }
}
