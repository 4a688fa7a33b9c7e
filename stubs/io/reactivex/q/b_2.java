// Stand-in for io.reactivex.disposables.Disposable (obfuscated name io.reactivex.q.b_2); a(d) adapts a
// real Disposable.
package io.reactivex.q;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {

    /** dispose */
    default void a() {
        dispose();
    }

    /** isDisposed */
    default boolean h() {
        return isDisposed();
    }

    static b_2 a(Disposable d) {
        if (d instanceof b_2) {
            return (b_2) d;
        }
        return new b_2() {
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
