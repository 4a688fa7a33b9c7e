// Stand-in for Guava's Ints (obfuscated name u9.a_2): a_3 = IntArrayAsList, a fixed-size list view of an int
// array. Shrinker-made copy of Guava's helper that ExoPlayer carried; plain code here.
package u9;

import java.util.AbstractList;

public final class a_2 {

    private a_2() {
    }

    public static final class a_3 extends AbstractList<Integer> {
        private final int[] array;

        public a_3(int[] array) {
            this.array = array;
        }

        @Override
        public Integer get(int index) {
            return array[index];
        }

        @Override
        public Integer set(int index, Integer element) {
            int old = array[index];
            array[index] = element;
            return old;
        }

        @Override
        public int size() {
            return array.length;
        }
    }
}
