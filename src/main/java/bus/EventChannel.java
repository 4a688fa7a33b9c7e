package bus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * An event channel: what is published goes to everyone subscribed at that moment; nothing is
 * replayed to later subscribers.
 */
public final class EventChannel<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    public void publish(T event) {
        subject.onNext(event);
    }

    public Observable<T> events() {
        return subject;
    }
}
