// Stand-in for the mini-app SDK's event bus (recovered name bus.EventBus). The same bus is also named
// app.core3.ResultQueue, qk.ResultQueue and store.Store: those are its subclasses here, so one
// instance can be read under each name. events = a PublishSubject fed by onNext, post or push.
package bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class EventBus {

    public final Events events = new Events();

    public static final class Events {

        private final PublishSubject<Object> subject = PublishSubject.create();

        public void onNext(Object event) {
            subject.onNext(event);
        }

        public void post(Object event) {
            onNext(event);
        }

        public void push(Object event) {
            onNext(event);
        }

        public Observable<Object> observe() {
            return subject;
        }
    }
}
