// Stand-in for io.reactivex.subjects.PublishSubject (obfuscated name io.reactivex.x.a) as the engine
// screens call it: e() = create(), a(item) = onNext, b(scheduler) = subscribeOn, a(scheduler) =
// observeOn, a(onNext[, onError]) = subscribe. A chained step still sends a(item) to the subject.
package io.reactivex.x;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public final class a<T> {

    private final PublishSubject<T> subject;
    private final Observable<T> observable;

    private a(PublishSubject<T> subject, Observable<T> observable) {
        this.subject = subject;
        this.observable = observable;
    }

    public static <T> a<T> e() {
        PublishSubject<T> subject = PublishSubject.create();
        return new a<>(subject, subject);
    }

    public void a(T item) {
        subject.onNext(item);
    }

    public a<T> b(Scheduler scheduler) {
        return new a<>(subject, observable.subscribeOn(scheduler));
    }

    public a<T> a(Scheduler scheduler) {
        return new a<>(subject, observable.observeOn(scheduler));
    }

    public io.reactivex.disposables.Disposable a(Consumer<? super T> onNext) {
        return observable.subscribe(onNext);
    }

    public io.reactivex.disposables.Disposable a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return observable.subscribe(onNext, onError);
    }
}
