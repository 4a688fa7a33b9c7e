// Stand-in for a cancellable task interface under a recovered name (mr.BuilderFinisher): io.reactivex's
// Cancellable (cancel) with interrupt and isCancelled; as a Disposable, dispose interrupts and isDisposed is
// isCancelled.
package mr;

public interface BuilderFinisher extends io.reactivex.functions.Cancellable, io.reactivex.disposables.Disposable {

    void interrupt();

    boolean isCancelled();

    @Override
    default void dispose() {
        interrupt();
    }

    @Override
    default boolean isDisposed() {
        return isCancelled();
    }
}
