// Stand-in for io.reactivex.subjects.SingleSubject under a recovered name (subjects.ResultSubject):
// create(), asObservable() = toObservable().
package subjects;

import io.reactivex.Observable;
import io.reactivex.subjects.SingleSubject;

public final class ResultSubject<T> {

    public final SingleSubject<T> subject = SingleSubject.create();

    private ResultSubject() {
    }

    public static <T> ResultSubject<T> create() {
        return new ResultSubject<>();
    }

    public void onSuccess(T value) {
        subject.onSuccess(value);
    }

    public void onError(Throwable error) {
        subject.onError(error);
    }

    public Observable<T> asObservable() {
        return subject.toObservable();
    }
}
