// Stand-in for io.reactivex.internal.operators.completable.CompletableFromAction (obfuscated name rr.a_2):
// completes after running the action; d(scheduler) = subscribeOn.
package rr;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;

public final class a_2 extends Completable {

    private final Action action;

    public a_2(Action action) {
        this.action = action;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromAction(action).subscribe(observer);
    }

    public Completable d(Scheduler scheduler) {
        return subscribeOn(scheduler);
    }
}
