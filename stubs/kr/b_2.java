// Stand-in for io.reactivex.disposables.CompositeDisposable (obfuscated name kr.b_2; the real class is
// final, so this delegates): c(d) = add, i() = dispose, d() = clear, a(d) = remove.
package kr;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class b_2 implements Disposable {

    public final CompositeDisposable a = new CompositeDisposable();

    public boolean c(Disposable d) {
        return a.add(d);
    }

    public boolean add(Disposable d) {
        return a.add(d);
    }

    public boolean a(Disposable d) {
        return a.remove(d);
    }

    public boolean b(Disposable d) {
        return a.delete(d);
    }

    public void d() {
        a.clear();
    }

    public void clear() {
        a.clear();
    }

    public int g() {
        return a.size();
    }

    @Override
    public void dispose() {
        a.dispose();
    }

    @Override
    public boolean isDisposed() {
        return a.isDisposed();
    }
}
