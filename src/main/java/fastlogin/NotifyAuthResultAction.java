/*
 * Passes one captured auth result to each auth listener it is invoked with. ResultHandler hands an
 * instance to the auth manager to notify its listeners.
 */
package fastlogin;

import app.auth.AuthListener;

import app.auth.model.AuthResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotifyAuthResultAction extends Lambda<Unit> implements Function1<AuthListener, Unit> {
    public final AuthResult authResult;

    public NotifyAuthResultAction(AuthResult authResult) {
        super(1);
        this.authResult = authResult;
    }

    @Override
    public Unit invoke(AuthListener authListener) {
        Intrinsics.checkNotNullParameter(authListener, "it");
        AuthResult authResult = this.authResult;
        // The result is captured at construction, so every listener receives the same object.
        Intrinsics.checkNotNullExpressionValue(authResult, "authResult");
        authListener.onAuthResult(authResult);
        return Unit.INSTANCE;
    }
}
