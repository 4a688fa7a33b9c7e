// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers (recovered name schedulers.Schedulers):
// mainThread() = the main looper's scheduler; computation = RxJava's computation scheduler.
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class Schedulers {

    public static final jr.Scheduler computation = new jr.Scheduler(io.reactivex.schedulers.Schedulers.computation());

    private Schedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
