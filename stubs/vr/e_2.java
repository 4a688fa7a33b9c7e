// Stand-in for io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged (obfuscated name vr.e_2):
// drops an item whose key (keySelector) the comparer finds equal to the previous item's key.
package vr;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;

public final class e_2<T, K> extends jr.j_2<T> {

    private final ObservableSource<T> source;
    private final Function<? super T, K> keySelector;
    private final BiPredicate<? super K, ? super K> comparer;

    public e_2(ObservableSource<T> source, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparer) {
        this.source = source;
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        io.reactivex.Observable.wrap(source)
                .distinctUntilChanged((T a, T b) -> comparer.test(keySelector.apply(a), keySelector.apply(b)))
                .subscribe(observer);
    }
}
