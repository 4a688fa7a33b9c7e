/*
 * Result callback with separate error and success methods. ListenerHolder offers a shared no-op
 * implementation for callers that need a listener but ignore results, and Listeners holds a static
 * helper that forwards to onError.
 */
package app.listeners;

import app.auth.model.AuthResult;

public interface ResultListener {

    /**
     * Interface fields are implicitly static final, so this is one shared constant set to 0 by
     * defaultStart.
     */
    int start = defaultStart();

    static int defaultStart() {
        return 0;
    }

    void onError(Throwable th);

    void onSuccess(AuthResult authResult);

    final class ListenerHolder {
        public static final ListenerHolder INSTANCE = new ListenerHolder();
        /**
         * Both methods do nothing, so passing this never reacts to an outcome.
         */
        public static final ResultListener NO_OP = new ResultListener() {
            @Override
            public void onError(Throwable th) {}

            @Override
            public void onSuccess(AuthResult authResult) {}
        };
    }

    final class Listeners {
        // Default-argument bridge: the throwable always falls back to null.
        public static void dispatchError(ResultListener oauthLocalClientListener, Throwable th, int defaults, Object marker) {
            oauthLocalClientListener.onError(null);
        }
    }
}
