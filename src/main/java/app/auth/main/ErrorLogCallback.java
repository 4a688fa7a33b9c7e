/*
 * Session listener that sends each reported error, with its message, to ErrorLogger and does
 * nothing when the session becomes ready.
 */
package app.auth.main;

import app.log.ErrorLogger;

import app.concurrent.SessionClient;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogCallback implements SessionClient.Listener {
    @Override
    public void logError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // String.valueOf turns a null message into the text "null" instead of failing.
        ErrorLogger.INSTANCE.log(String.valueOf(e.getMessage()), e);
    }

    @Override
    public void onReady() {
    }
}
