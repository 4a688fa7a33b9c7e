/*
 * Captures an AuthResult at construction and, when applied to an AuthListener, passes that result
 * to attachAuthSource and returns Unit; a null argument throws, and a non-listener argument fails
 * the cast.
 */
package app.auth.flow;

import app.auth.AuthListener;

import kotlin.Unit;

import ss.m_2;

import app.auth.model.AuthResult;
import kotlin.jvm.internal.Intrinsics;

public final class AttachAuthSourceAction extends m_2 implements rs.l_2 {
    public final AuthResult authSource;

    public AttachAuthSourceAction(AuthResult authResult) {
        super(1);
        this.authSource = authResult;
    }

    @Override
    public final Object b(Object o) {
        AuthListener listener = (AuthListener) o;
        Intrinsics.checkNotNullParameter(listener, "it");
        listener.attachAuthSource(this.authSource);
        return Unit.INSTANCE;
    }
}
