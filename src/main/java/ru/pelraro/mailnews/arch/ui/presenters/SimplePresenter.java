/*
 * Runs a use case through the io and Android main-thread schedulers and hands the outcome straight
 * to observers stored by observe, with no intermediate holder. The lifecycle owner is ignored, so
 * delivery does not depend on lifecycle state, and a later observe call replaces both stored
 * observers.
 */
package ru.pelraro.mailnews.arch.ui.presenters;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ru.pelraro.mailnews.arch.repository.UseCase;

public class SimplePresenter<Params, Result> implements AnalyticsPresenter<Params, Result> {
    private final UseCase<Params, Result> useCase;
    private final CompositeDisposable disposables;
    private Observer<Result> successObserver;
    private Observer<Throwable> errorObserver;

    public SimplePresenter(UseCase<Params, Result> useCase) {
        this.useCase = useCase;
        disposables = new CompositeDisposable();
    }

    @Override
    public void observe(LifecycleOwner owner, @Nullable Observer<Result> successObserver, @Nullable Observer<Throwable> errorObserver) {
        // Either observer may be null, and then that outcome is dropped, apart from error
        // printing.
        this.successObserver = successObserver;
        this.errorObserver = errorObserver;
    }

    @SuppressLint("CheckResult")
    @Override
    public void execute(@Nullable List<Params> params) {
        disposables.add(useCase.execute(params)
                .b(Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a((Consumer<Result>) this::notifyResult, this::notifyError));
    }

    @Override
    public void onDestroy() {
        // Cancels pending work but keeps the stored observers.
        disposables.dispose();
    }

    private void notifyResult(Result r) {
        if (successObserver != null) {
            successObserver.onChanged(r);
        }
    }

    private void notifyError(Throwable t) {
        t.printStackTrace();
        if (errorObserver != null) {
            errorObserver.onChanged(t);
        }
    }

}
