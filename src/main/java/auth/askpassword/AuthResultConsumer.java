/*
 * Wraps one AuthResult and, when invoked with an AuthListener, passes that result to its
 * onAuthResult; any other argument type throws ClassCastException.
 */
package auth.askpassword;

import app.auth.AuthListener;

import app.auth.model.AuthResult;

public final class AuthResultConsumer extends ss.m_2 implements rs.l_2 {
    public final AuthResult authResult;

    public AuthResultConsumer(AuthResult authResult) {
        super(1);
        this.authResult = authResult;
    }

    @Override
    public final Object b(Object o) {
        AuthListener it = (AuthListener) o;
        AuthResult authResult = this.authResult;
        it.onAuthResult(authResult);
        return kotlin.Unit.INSTANCE;
    }
}
