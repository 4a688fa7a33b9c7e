// Stand-in for Guava's RegularImmutableList (obfuscated name t9.e0_2): d = the size, e = the shared empty list.
// Shrinker-made copy of Guava's collection that ExoPlayer carried; plain code here.
package t9;

import java.util.List;

public final class e0_2<E> extends o_2<E> {

    public static final e0_2<Object> e = new e0_2<>(new Object[0], 0);

    private final Object[] items;
    public final int d;

    public e0_2(Object[] items, int size) {
        this.items = items;
        this.d = size;
    }

    public static <E> e0_2<E> of(List<? extends E> values) {
        return new e0_2<>(values.toArray(), values.size());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (index < 0 || index >= d) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return (E) items[index];
    }

    @Override
    public int size() {
        return d;
    }
}
