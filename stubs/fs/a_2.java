// Stand-in for io.reactivex.subjects.BehaviorSubject (obfuscated name fs.a_2; the real class is final, so
// this delegates), kept for AdSlotManager, which calls jr.j_2's r() on it: G() = create.
package fs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public final class a_2<T> extends jr.j_2<T> implements Observer<T> {

    private final BehaviorSubject<T> subject = BehaviorSubject.create();

    public static <T> a_2<T> G() {
        return new a_2<>();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
