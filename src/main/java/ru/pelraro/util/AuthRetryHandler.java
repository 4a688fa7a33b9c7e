package ru.pelraro.util;

/**
 * Told by AuthStore.executeWithAuth that a request needs a signed-in user.
 */
public interface AuthRetryHandler {

    void onAuthRequired();
}
