/*
 * Runs a use case through the io and Android main-thread schedulers and publishes each result or
 * error into a ResultCallback whose data and error holders owners observe. observe attaches the
 * caller's observers, execute adds a subscription to a CompositeDisposable, and onDestroy disposes
 * pending work and detaches the last owner's observers. A null ResultCallback makes observe a
 * no-op and drops results, leaving only printed stack traces.
 */
package ru.pelraro.mailnews.arch.ui.presenters;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ru.pelraro.mailnews.arch.livedata.callbacks.ResultCallback;
import ru.pelraro.mailnews.arch.repository.UseCase;

public class SimpleLiveDataPresenter<Param, Result> implements AnalyticsPresenter<Param, Result> {
    private final UseCase<Param, Result> useCase;
    private final ResultCallback<Result> liveData;
    private final CompositeDisposable disposables;
    private LifecycleOwner lifecycleOwner;

    public SimpleLiveDataPresenter(@NonNull UseCase<Param, Result> useCase, @Nullable ResultCallback<Result> liveData) {
        this.useCase = useCase;
        this.liveData = liveData;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void observe(LifecycleOwner owner, @Nullable Observer<Result> resultObserver, @Nullable Observer<Throwable> errorObserver) {
        if (owner == null)
            return;

        if (liveData == null)
            return;

        // Only the latest owner is kept, so onDestroy removes observers for that owner alone.
        this.lifecycleOwner = owner;

        if (resultObserver != null) {
            liveData.getData().observe(lifecycleOwner, resultObserver);
        }

        if (errorObserver != null) {
            liveData.getError().observe(lifecycleOwner, errorObserver);
        }
    }

    /**
     * Each call adds a new subscription; once onDestroy has disposed the CompositeDisposable,
     * RxJava disposes any later addition at once.
     */
    protected void fetch(List<Param> params) {
        disposables.add(useCase.execute(params)
                .b(Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a((Consumer<Result>) data -> {
                    if (liveData == null)
                        return;

                    liveData.setData(data);
                }, error -> {
                    // Printed even when no ResultCallback exists to receive the error.
                    error.printStackTrace();

                    if (liveData == null)
                        return;

                    liveData.setError(error);
                }));
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Disposing first stops in-flight results from reaching the holders after observers are
        // gone.
        disposables.dispose();
        if (liveData != null && lifecycleOwner != null) {
            liveData.getData().removeObservers(lifecycleOwner);
            liveData.getError().removeObservers(lifecycleOwner);
            lifecycleOwner = null;
        }
    }

    @Override
    public void execute(@NonNull List<Param> params) {
        fetch(params);
    }
}
