package ru.pelraro.mailnews.arch.ui.presenters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.List;

/**
 * A screen's presenter: joined to the screen's lifecycle, it runs a request with execute (or load)
 * and hands results and errors to the observers given to observe. It is released when its owner
 * is destroyed.
 */
public interface AnalyticsPresenter<Params, Result> extends DefaultLifecycleObserver {

    void observe(LifecycleOwner owner, @Nullable Observer<Result> resultObserver, @Nullable Observer<Throwable> errorObserver);

    void execute(@Nullable List<Params> params);

    default void load(@Nullable List<Params> params) {
        execute(params);
    }

    void onDestroy();

    @Override
    default void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy();
    }
}
