// Stand-in for io.reactivex.disposables.CompositeDisposable (obfuscated name io.reactivex.q.a; the real
// class is final, so this delegates): b(d) = add, a()/b() = dispose, c() = clear.
package io.reactivex.q;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class a implements Disposable {

    private final CompositeDisposable delegate = new CompositeDisposable();

    public boolean b(Disposable d) {
        return delegate.add(d);
    }

    public void a() {
        delegate.dispose();
    }

    public void b() {
        delegate.dispose();
    }

    public void c() {
        delegate.clear();
    }

    public void clear() {
        delegate.clear();
    }

    @Override
    public void dispose() {
        delegate.dispose();
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }
}
