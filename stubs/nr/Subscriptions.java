// Stand-in for io.reactivex.internal.disposables.DisposableHelper under a recovered name (nr.Subscriptions):
// subscribe(holder, d) = set (the previous disposable is disposed).
package nr;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class Subscriptions {

    private Subscriptions() {
    }

    public static boolean subscribe(AtomicReference<Disposable> holder, Disposable d) {
        return DisposableHelper.set(holder, d);
    }
}
