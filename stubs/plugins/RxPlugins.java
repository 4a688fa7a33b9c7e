// Stand-in for io.reactivex.plugins.RxJavaPlugins (recovered name plugins.RxPlugins).
package plugins;

import io.reactivex.plugins.RxJavaPlugins;

public final class RxPlugins {

    private RxPlugins() {
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
