// Stand-in for io.reactivex.subjects.PublishSubject (obfuscated name fs.b_2; the real class is final, so
// this delegates): e = onNext, a = onError, b = onComplete.
package fs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public final class b_2<T> extends jr.j_2<T> implements Observer<T> {

    private final PublishSubject<T> subject = PublishSubject.create();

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

    /** onNext */
    public void e(T value) {
        subject.onNext(value);
    }

    /** onError */
    public void a(Throwable e) {
        subject.onError(e);
    }

    /** onComplete */
    public void b() {
        subject.onComplete();
    }
}
