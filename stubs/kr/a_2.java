// Stand-in for io.reactivex.disposables.ActionDisposable (obfuscated name kr.a_2): runs the action
// once on dispose.
package kr;

import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicReference;

public class a_2 implements io.reactivex.disposables.Disposable {

    private final AtomicReference<Action> action;

    public a_2(Action action) {
        this.action = new AtomicReference<>(action);
    }

    @Override
    public void dispose() {
        Action a = action.getAndSet(null);
        if (a != null) {
            try {
                a.run();
            } catch (Throwable e) {
                // A failing action goes to RxJavaPlugins.onError, unlike RxJava's
                // ActionDisposable, which rethrows it from dispose.
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                io.reactivex.plugins.RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return action.get() == null;
    }
}
