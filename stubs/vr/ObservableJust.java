// Stand-in for io.reactivex.internal.operators.observable.ObservableJust (recovered name vr.ObservableJust).
package vr;

public class ObservableJust<T> extends t_2<T> {

    public ObservableJust(T value) {
        super(value);
    }
}
