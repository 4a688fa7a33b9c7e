// Stand-in for io.reactivex.disposables.Disposable (obfuscated name kr.d_2): i() = dispose,
// h() = isDisposed; a(d) adapts a real Disposable (as the recovered name kr.Disposable too).
package kr;

import io.reactivex.disposables.Disposable;

public interface d_2 extends Disposable {

    default void i() {
        dispose();
    }

    default boolean h() {
        return isDisposed();
    }

    static d_2 a(Disposable d) {
        if (d instanceof d_2) {
            return (d_2) d;
        }
        return new kr.Disposable() {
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
