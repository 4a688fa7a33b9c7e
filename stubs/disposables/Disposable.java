// Stand-in for io.reactivex.disposables.Disposable (recovered name disposables.Disposable).
package disposables;

public interface Disposable extends io.reactivex.disposables.Disposable {

    /** Adapts a real Disposable. */
    static Disposable wrap(io.reactivex.disposables.Disposable d) {
        // A Disposable already of the recovered type comes back as is, with no second wrapper.
        if (d instanceof Disposable) {
            return (Disposable) d;
        }
        return new Disposable() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
