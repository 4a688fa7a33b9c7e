// Stand-in for io.reactivex.internal.disposables.CancellableDisposable under a recovered name (nr.EmptyConsumer;
// a twin of nr.a_2): dispose runs the cancellable once; with none it only marks itself disposed.
package nr;

import io.reactivex.functions.Cancellable;

public final class EmptyConsumer extends a_2 {

    public EmptyConsumer(Cancellable cancellable) {
        super(cancellable);
    }
}
