/*
 * Zero-argument callback, shared through INSTANCE, that reports whether the superapp auth bridge
 * says a user is logged in.
 */
package app.auth;

import app.lang.functions.Function0;
import app.lang.jvm.Lambda;
import app.superapp.SuperappServices;
import app.sdk.DefaultAuthBridge;

public final class SessionGetter extends Lambda implements Function0 {
    public static final SessionGetter INSTANCE = new SessionGetter();

    public SessionGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the superapp auth is not a DefaultAuthBridge.
        return ((DefaultAuthBridge) SuperappServices.getSuperappAuth()).isLoggedIn();
    }
}
