package ru.pelraro.mailnews.arch.interactors;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.d_2;

import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.repository.UseCase;

/**
 * Runs a blocking rubric interactor as a Single; the request takes no input.
 */
public class InteractorRxWrapper implements UseCase<Void, List<Rubric>> {
    private final Callable<List<Rubric>> interactor;

    public InteractorRxWrapper(Callable<List<Rubric>> interactor) {
        this.interactor = interactor;
    }

    @Override
    public d_2<List<Rubric>> execute(List<Void> params) {
        return d_2.b(interactor);
    }
}
