/*
 * Returns the current auth session from the manager's session state. The result may be null when
 * no session is held.
 */
package app.core;

import df.AuthSession;

import rs.Function0;

import ss.Lambda;

public final class AuthSessionLazy extends Lambda implements Function0 {
    public static final AuthSessionLazy INSTANCE = new AuthSessionLazy();

    public AuthSessionLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (AuthSession) AppContext.INSTANCE.getManager().sessionState.authSession.getValue();
    }
}
