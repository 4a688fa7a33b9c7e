// Stand-in for io.reactivex.internal.operators.observable.ObservableTimer (recovered name observables.DelayedSignal):
// emits 0L once after the delay on the scheduler, then completes.
package observables;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import java.util.concurrent.TimeUnit;

public final class DelayedSignal extends Observable<Long> {

    private final long delay;
    private final TimeUnit unit;
    private final Scheduler scheduler;

    public DelayedSignal(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super Long> observer) {
        Observable.timer(delay, unit, scheduler).subscribe(observer);
    }
}
