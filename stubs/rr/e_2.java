// Stand-in for io.reactivex.internal.operators.completable.CompletableTimer (obfuscated name rr.e_2):
// completes once after the delay, on the scheduler.
package rr;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public final class e_2 extends Completable {

    private final long delay;
    private final TimeUnit unit;
    private final Scheduler scheduler;

    public e_2(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.timer(delay, unit, scheduler).subscribe(observer);
    }
}
