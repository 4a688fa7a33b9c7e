// Stand-in for io.reactivex.plugins.RxJavaPlugins (obfuscated name ds.a_2): a(error) = onError.
package ds;

import io.reactivex.plugins.RxJavaPlugins;

public final class a_2 {

    private a_2() {
    }

    public static void a(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
