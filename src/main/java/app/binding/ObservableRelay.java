package app.binding;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/*
    Holds a subject and exposes it to subscribers as an observable.
*/
public final class ObservableRelay<T> {

    /**
     * This field is always null.
     */
    public static final ObservableRelay Companion = null;

    public static final ObservableRelay<Object> EMPTY = new ObservableRelay<>();

    public final fs.b_2<T> subject = new fs.b_2<>();

    /**
     * Every call returns the same subject field, so all callers share one stream.
     */
    public final Observable<T> asObservable() {
        fs.b_2<T> ob = subject;
        Intrinsics.checkNotNullExpressionValue(ob, "subject");
        return ob;
    }
}
