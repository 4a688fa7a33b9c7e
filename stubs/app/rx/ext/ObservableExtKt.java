// Stand-in for the sign-in SDK's rx extensions (recovered name app.rx.ext.ObservableExtKt): observeOnMain(o) =
// o.observeOn(AndroidSchedulers.mainThread()).
package app.rx.ext;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ObservableExtKt {

    private ObservableExtKt() {
    }

    public static <T> Observable<T> observeOnMain(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }
}
