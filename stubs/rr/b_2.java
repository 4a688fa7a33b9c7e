// Stand-in for io.reactivex.internal.operators.completable.CompletableObserveOn (obfuscated name rr.b_2):
// the source's completion delivered on the scheduler; a(onComplete, onError) = subscribe.
package rr;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class b_2 extends Completable {

    private final CompletableSource source;
    private final Scheduler scheduler;

    public b_2(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.wrap(source).observeOn(scheduler).subscribe(observer);
    }

    public io.reactivex.disposables.Disposable a(Action onComplete, Consumer<? super Throwable> onError) {
        return subscribe(onComplete, onError);
    }
}
