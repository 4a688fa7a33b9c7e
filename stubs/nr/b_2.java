// Stand-in for io.reactivex.internal.disposables.DisposableHelper (obfuscated name nr.b_2):
// h(holder, d) = set.
package nr;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {

    private b_2() {
    }

    public static boolean h(AtomicReference<Disposable> holder, Disposable d) {
        return DisposableHelper.set(holder, d);
    }
}
