package ru.pelraro.util;

/**
 * A request run by AuthStore.executeWithAuth; it throws Error of type NEED_AUTH when the user must
 * sign in first.
 */
public interface TokenProvider {

    String getToken() throws Error;
}
