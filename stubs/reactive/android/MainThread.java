// Stand-in for RxAndroid's AndroidSchedulers (recovered name reactive.android.MainThread): scheduler() = mainThread().
package reactive.android;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThread {

    private MainThread() {
    }

    public static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }
}
