// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers (recovered name schedulers.Schedulers):
// mainThread() = the main looper's scheduler.
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class Schedulers {

    private Schedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
