/*
 * Listener that waits for one auth outcome, then removes itself from AuthManager before reporting.
 * onAuthResult passes the result to onSuccess for every kind. The single cancel event chosen by
 * kind calls onCancel instead. All other events are only checked for null and leave the
 * registration in place.
 */
package app.auth2;

import app.auth.AuthListener;
import app.auth.AuthManager;
import app.auth.SignUpData;

import app.auth.model.AuthResult;

import kotlin.Unit;

import oauth.OAuthRouterEvent;

import app.auth4.AuthExitReason;
import app.auth4.AuthOutcome;
import kotlin.jvm.internal.Intrinsics;

import rs.l_2;

/**
 * One listener type for several flows; kind selects which event cancels the flow. Every kind ends
 * on onAuthResult. Cancel comes from onBack for kind 0, onRetry for kind 1, onDismiss for kind 2,
 * and onComplete for any other kind.
 */
public final class AuthFlowCallback implements AuthListener {
    /**
     * Kinds 0, 1 and 2 each have their own cancel event; any other value cancels on onComplete.
     */
    public final int kind;
    /**
     * Called through its b method with the AuthResult on success.
     */
    public final l_2<AuthResult, Unit> onSuccess;
    /**
     * Neither callback is null-checked, so both must be non-null whenever their path can run.
     */
    public final rs.a_2<Unit> onCancel;

    public AuthFlowCallback(l_2 onSuccess, rs.a_2 onCancel, int kind) {
        this.kind = kind;
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
    }

    @Override
    public void onAuthResult(AuthResult authResult) {
        // Every branch is the same: check, unregister, deliver. A null result throws before
        // removeListener, so the listener stays registered.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(authResult, "authResult");
                AuthManager.INSTANCE.removeListener(this);
                this.onSuccess.b(authResult);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(authResult, "authResult");
                AuthManager.INSTANCE.removeListener(this);
                this.onSuccess.b(authResult);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(authResult, "authResult");
                AuthManager.INSTANCE.removeListener(this);
                this.onSuccess.b(authResult);
                return;
            default:
                Intrinsics.checkNotNullParameter(authResult, "authResult");
                AuthManager.INSTANCE.removeListener(this);
                this.onSuccess.b(authResult);
                return;
        }
    }

    @Override
    public void onBack() {
        switch (this.kind) {
            case 0:
                // Same order as on success: unregister, then notify. This also applies to the
                // cancel paths in onRetry, onDismiss and onComplete.
                AuthManager.INSTANCE.removeListener(this);
                this.onCancel.invoke();
                return;
            default:
                return;
        }
    }

    @Override
    public void onComplete() {
        // Only kinds outside 0 to 2 treat completion as cancel; kind 3, for example, unregisters
        // and calls onCancel here, while kinds 0 to 2 ignore it.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                AuthManager.INSTANCE.removeListener(this);
                this.onCancel.invoke();
                return;
        }
    }

    @Override
    public void onDismiss() {
        // Only kind 2 cancels on dismiss.
        switch (this.kind) {
            case 2:
                AuthManager.INSTANCE.removeListener(this);
                this.onCancel.invoke();
                return;
            default:
                return;
        }
    }

    @Override
    public void onOAuthEvent(OAuthRouterEvent oAuthRouterEvent) {
        // No kind acts on failures beyond the Intrinsics.checkNotNullParameter call. The listener stays registered, and
        // neither callback runs. The same holds for validation results, exit reasons, sign-up data
        // and tokens.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(oAuthRouterEvent, "result");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(oAuthRouterEvent, "result");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(oAuthRouterEvent, "result");
                return;
            default:
                Intrinsics.checkNotNullParameter(oAuthRouterEvent, "result");
                return;
        }
    }

    @Override
    public void onResult(AuthOutcome validationResult) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(validationResult, "result");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(validationResult, "result");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(validationResult, "result");
                return;
            default:
                Intrinsics.checkNotNullParameter(validationResult, "result");
                return;
        }
    }

    public void onReady() {
    }

    @Override
    public void onExit(AuthExitReason reason) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(reason, "reason");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(reason, "reason");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(reason, "reason");
                return;
            default:
                Intrinsics.checkNotNullParameter(reason, "reason");
                return;
        }
    }

    @Override
    public void onRetry() {
        // Only kind 1 cancels on retry.
        switch (this.kind) {
            case 1:
                AuthManager.INSTANCE.removeListener(this);
                this.onCancel.invoke();
                return;
            default:
                return;
        }
    }

    @Override
    public void onSignUpData(long userId, SignUpData data) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(data, "signUpData");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(data, "signUpData");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(data, "signUpData");
                return;
            default:
                Intrinsics.checkNotNullParameter(data, "signUpData");
                return;
        }
    }

    /**
     * Start events change neither the registration nor the callbacks.
     */
    @Override
    public void onStart() {
    }

    public void onStateChanged() {
    }

    @Override
    public void onToken(String token) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(token, "token");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(token, "token");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(token, "token");
                return;
            default:
                Intrinsics.checkNotNullParameter(token, "token");
                return;
        }
    }
}
