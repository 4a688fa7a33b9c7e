// Stand-in for kotlin.collections.EmptySet (recovered name collections.EmptySet).
package collections;

public final class EmptySet {

    public static final kotlin.collections.EmptySet INSTANCE = kotlin.collections.EmptySet.INSTANCE;

    private EmptySet() {
    }
}
