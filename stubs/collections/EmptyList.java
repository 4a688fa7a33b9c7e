// Stand-in for kotlin.collections.EmptyList (recovered name collections.EmptyList; a twin of is.v_2).
package collections;

public final class EmptyList extends is.v_2 {

    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }
}
