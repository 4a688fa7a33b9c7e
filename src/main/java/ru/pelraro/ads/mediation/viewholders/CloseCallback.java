package ru.pelraro.ads.mediation.viewholders;

/**
 * Told when the user closes an ad row (AdViewServiceHolder); the list then drops that row.
 */
public interface CloseCallback {
    void adClosed();
}
