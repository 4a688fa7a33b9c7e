/*
 * Forwards a stored AuthExitReason to an AuthListener's onExit when b is called with that
 * listener, and returns Unit.
 */
package app.auth4;

import app.auth.AuthListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import rs.l_2;

public final class ShowStepAction extends ss.m_2 implements l_2 {

    public final AuthExitReason step;

    public ShowStepAction(AuthExitReason step) {
        super(1);
        this.step = step;
    }

    @Override
    public final Object b(Object listener) {
        AuthListener authListener = (AuthListener) listener;
        // Throws if the listener passed in is null.
        Intrinsics.checkNotNullParameter(authListener, "it");
        authListener.onExit(this.step);
        return Unit.INSTANCE;
    }
}
