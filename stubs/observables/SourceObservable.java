// Stand-in for io.reactivex.internal.operators.observable.ObservableCreate under a recovered name
// (observables.SourceObservable; a twin of vr.b_2): each observer runs the source with a new emitter.
package observables;

import io.reactivex.Observer;

public final class SourceObservable<T> extends jr.j_2<T> {

    private final jr.l_2<T> source;

    public SourceObservable(jr.l_2<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new vr.b_2<>(source).subscribe(observer);
    }
}
