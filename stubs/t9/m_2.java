// Stand-in for Guava's ImmutableCollection (obfuscated name t9.m_2): b_2.a(oldCapacity, minCapacity) =
// Builder.expandedCapacity. Shrinker-made copies of Guava's package-private collection helpers that ExoPlayer carried; plain code here.
package t9;

public final class m_2 {

    private m_2() {
    }

    public static final class b_2 {

        private b_2() {
        }

        public static int a(int oldCapacity, int minCapacity) {
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        }
    }
}
