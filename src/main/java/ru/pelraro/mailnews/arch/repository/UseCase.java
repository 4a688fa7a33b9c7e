package ru.pelraro.mailnews.arch.repository;

import java.util.List;

import io.reactivex.d_2;

/**
 * One request of the app: execute gives a Single with the result for the given params.
 */
public interface UseCase<Params, Result> {

    d_2<Result> execute(List<Params> params);
}
