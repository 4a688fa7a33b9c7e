// Stand-in for io.reactivex.disposables.Disposable (obfuscated name kr.d_2), kept for a(d) alone: it adapts a real
// Disposable to the recovered name kr.Disposable, which the consumers of a subscribe handle cast it to.
package kr;

import io.reactivex.disposables.Disposable;

public interface d_2 extends Disposable {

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
