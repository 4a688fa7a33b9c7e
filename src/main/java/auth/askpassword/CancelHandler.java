/*
 * Adapts an auth listener to a one-argument callback. b casts its argument to AuthListener,
 * rejects null, calls onCancel on it and returns Unit.
 */
package auth.askpassword;

import app.auth.AuthListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * One shared stateless INSTANCE serves every caller.
 */
public final class CancelHandler extends ss.m_2 implements rs.l_2 {
    public static final CancelHandler INSTANCE = new CancelHandler();

    public CancelHandler() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        AuthListener authCallback = (AuthListener) o;
        Intrinsics.checkNotNullParameter(authCallback, "it");
        authCallback.onCancel();
        return kotlin.Unit.INSTANCE;
    }
}
