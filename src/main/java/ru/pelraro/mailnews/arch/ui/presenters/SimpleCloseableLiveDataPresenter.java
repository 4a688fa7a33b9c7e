/*
 * Extends the live-data presenter so that destroying it also closes its closeable use case, after
 * the parent has disposed subscriptions and removed observers.
 */
package ru.pelraro.mailnews.arch.ui.presenters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.pelraro.mailnews.arch.livedata.callbacks.ResultCallback;
import ru.pelraro.mailnews.arch.repository.CloseableUseCase;

public class SimpleCloseableLiveDataPresenter<Param, Result> extends SimpleLiveDataPresenter<Param, Result> {
    /**
     * The same object the parent holds, kept with its closeable type so close can be called.
     */
    private final CloseableUseCase<Param, Result> useCase2;

    public SimpleCloseableLiveDataPresenter(@NonNull CloseableUseCase<Param, Result> useCase, @Nullable ResultCallback<Result> liveData) {
        super(useCase, liveData);
        useCase2 = useCase;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        useCase2.close();
    }
}
