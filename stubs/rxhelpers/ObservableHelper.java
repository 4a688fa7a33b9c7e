// Stand-in for the sign-in SDK's rx helper (recovered name rxhelpers.ObservableHelper) that readies an
// API stream for its screens; the stream is handed back as it is.
package rxhelpers;

public final class ObservableHelper {

    private ObservableHelper() {
    }

    public static <T> jr.j_2<T> prepare(jr.j_2<T> observable) {
        return observable;
    }
}
