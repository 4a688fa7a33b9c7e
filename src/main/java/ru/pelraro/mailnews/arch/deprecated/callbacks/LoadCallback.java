package ru.pelraro.mailnews.arch.deprecated.callbacks;

/**
 * What a news list is asked to do from outside its own loading: load the next page, react to the
 * network coming back, and reload after an error.
 */
public interface LoadCallback {

    void loadNextPage();

    void onNetworkAvailable();

    void onReloadRequested();
}
