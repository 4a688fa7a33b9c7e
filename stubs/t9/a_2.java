// Stand-in for Guava's UnmodifiableListIterator (obfuscated name t9.a_2), wrapping a plain list iterator.
// Shrinker-made copy of Guava's helper that ExoPlayer carried; plain code here.
package t9;

import java.util.ListIterator;

public final class a_2<E> {
    public final ListIterator<E> iterator;

    public a_2(ListIterator<E> iterator) {
        this.iterator = iterator;
    }
}
