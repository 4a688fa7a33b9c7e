/*
 * Consumer for the auth stream that SilentAuthRouter subscribes; its kind selects the step. Kind 0
 * receives the subscription and tells the router's callbacks that auth started. Any other kind
 * receives the auth result: it notifies the auth manager's listeners, passes the result to the
 * callbacks' onAuthSuccess, and resets the provider app id to 0.
 */
package fastlogin;

import app.auth.AuthManager;

import app.auth.model.AuthResult;

import auth2.RequestParams;

import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final SilentAuthRouter owner;

    public ResultHandler(SilentAuthRouter silentAuthRouter, int i) {
        this.kind = i;
        this.owner = silentAuthRouter;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0: {
                SilentAuthRouter owner = this.owner;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.handler.onAuthStarted();
                return;
            }
            default: {
                SilentAuthRouter owner = this.owner;
                AuthResult authResult = (AuthResult) o;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AuthManager.INSTANCE.notifyListeners(new NotifyAuthResultAction(authResult));
                SilentAuthRouter.AuthCallbacks callbacks = owner.handler;
                Intrinsics.checkNotNullExpressionValue(authResult, "authResult");
                callbacks.onAuthSuccess(authResult);
                // Clears the app id that startSilentAuth stored, so a later flow does not reuse
                // it.
                RequestParams.providerAppId = 0;
                return;
            }
        }
    }
}
