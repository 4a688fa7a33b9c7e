// Stand-in for kotlin.collections.EmptyList (recovered name is.EmptyList; a twin of is.v_2).
package is;

public final class EmptyList extends v_2 {

    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }
}
