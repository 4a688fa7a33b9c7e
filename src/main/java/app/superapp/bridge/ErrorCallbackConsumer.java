/*
 * Error consumer that runs an optional no-argument callback when a stream fails. Kind 0 first logs
 * the throwable through ErrorLogger, and any other kind skips logging.
 */
package app.superapp.bridge;

import app.log.ErrorLogger;

public final class ErrorCallbackConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final rs.a_2 callback;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                rs.a_2 callback = this.callback;
                Throwable th = (Throwable) obj;
                ErrorLogger.INSTANCE.log(th);
                // A null callback is allowed and means there is no follow-up action after the
                // error.
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            default: {
                rs.a_2 callback = this.callback;
                Throwable th = (Throwable) obj;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
        }
    }

    public ErrorCallbackConsumer(rs.a_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
