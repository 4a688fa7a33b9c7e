package ru.pelraro.mailnews.arch.interactors;

import java.util.List;

import io.reactivex.Observable;

/** Works a list of items off the caller's thread: one result a processed item. */
public interface RxInteractor<T, R> {

    Observable<R> process(List<T> items);
}
