// Stand-in for the banner ad SDK's (Fenvelia) event callback of its banner view: load started/failed/complete,
// section started/stopped/completed, clicks, close by the user, no ad.
package ru.pelraro.android.fenvelia;

public interface FenveliaCallback {

    void onDataLoaded(String section);

    void onError(String section);

    void onEmpty();

    void onErrorMessage(String message);

    void onShown();

    void onStarted(String error);

    void onClickTracked(String section);

    void onUrlOpened(String section);

    void onClicked(String section);

    void onFailed();
}
