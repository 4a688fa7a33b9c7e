// Stand-in for androidx.lifecycle.Transformations (obfuscated name androidx.lifecycle.q0_2):
// a(source) = distinctUntilChanged.
package androidx.lifecycle;

public final class q0_2 {

    private q0_2() {
    }

    public static <T> LiveData<T> a(LiveData<T> source) {
        return Transformations.distinctUntilChanged(source);
    }
}
