package app.auth.main;

import app.log.ErrorLogger;

import app.concurrent.SessionClient;

/**
 * Logs session client failures. A null message is logged as the text "null".
 */
public final class ErrorLogCallback implements SessionClient.Listener {
    @Override
    public void logError(Throwable e) {
        dr.e_2.g(e, "e");
        ErrorLogger.INSTANCE.log(String.valueOf(e.getMessage()), e);
    }

    @Override
    public void onReady() {
    }
}
