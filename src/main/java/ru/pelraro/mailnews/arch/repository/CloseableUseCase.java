package ru.pelraro.mailnews.arch.repository;

/**
 * A UseCase holding resources that close releases.
 */
public interface CloseableUseCase<Params, Result> extends UseCase<Params, Result> {

    void close();
}
