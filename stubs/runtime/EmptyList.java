// Stand-in for kotlin.collections.EmptyList (recovered name runtime.EmptyList; a twin of is.v_2).
package runtime;

public final class EmptyList extends is.v_2 {

    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }
}
