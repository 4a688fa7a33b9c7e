// Stand-in for io.reactivex.internal.functions.Functions (recovered name or.Functions).
package or;

/**
 * Only three members here; the library's Functions has many more.
 */
public final class Functions {

    public static final io.reactivex.functions.Action EMPTY_ACTION = a_2.c;
    public static final io.reactivex.functions.Consumer<Object> EMPTY_CONSUMER = a_2.d;
    public static final io.reactivex.functions.Consumer<Throwable> ON_ERROR_MISSING = a_2.e;

    private Functions() {
    }
}
