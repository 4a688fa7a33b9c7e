package app.auth2;

import app.auth.AuthListener;
import app.auth.AuthManager;
import app.auth.SignUpData;

import app.auth.model.AuthResult;

import kotlin.Unit;

import oauth.OAuthRouterEvent;

import app.auth4.AuthExitReason;
import app.auth4.AuthOutcome;

import rs.l_2;

/**
 * One listener type for several flows; kind selects which event cancels the flow. Every kind ends
 * on onAuthResult. Cancel comes from onBack for kind 0, onRetry for kind 1, onDismiss for kind 2,
 * and onComplete for any other kind.
 */
public final class AuthFlowCallback implements AuthListener {
    public final int kind;
    public final l_2<AuthResult, Unit> onSuccess;
    public final rs.a_2<Unit> onCancel;

    public AuthFlowCallback(l_2 onSuccess, rs.a_2 onCancel, int kind) {
        this.kind = kind;
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
    }

    @Override
    public void onAuthResult(AuthResult authResult) {
        switch (this.kind) {
            case 0:
                dr.e_2.g(authResult, "authResult");
                // The listener removes itself before calling back, for every kind.
                AuthManager.INSTANCE.removeListener(this);
                this.onSuccess.b(authResult);
                return;
            case 1:
                dr.e_2.g(authResult, "authResult");
                AuthManager.INSTANCE.removeListener(this);
                this.onSuccess.b(authResult);
                return;
            case 2:
                dr.e_2.g(authResult, "authResult");
                AuthManager.INSTANCE.removeListener(this);
                this.onSuccess.b(authResult);
                return;
            default:
                dr.e_2.g(authResult, "authResult");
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
        // kinds 0 to 2 ignore completion. For them, completion alone neither unregisters nor
        // cancels.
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
        // No kind acts on failures beyond the dr.e_2.g call. The listener stays registered, and
        // neither callback runs. The same holds for validation results, exit reasons, sign-up data
        // and tokens.
        switch (this.kind) {
            case 0:
                dr.e_2.g(oAuthRouterEvent, "result");
                return;
            case 1:
                dr.e_2.g(oAuthRouterEvent, "result");
                return;
            case 2:
                dr.e_2.g(oAuthRouterEvent, "result");
                return;
            default:
                dr.e_2.g(oAuthRouterEvent, "result");
                return;
        }
    }

    @Override
    public void onResult(AuthOutcome validationResult) {
        switch (this.kind) {
            case 0:
                dr.e_2.g(validationResult, "result");
                return;
            case 1:
                dr.e_2.g(validationResult, "result");
                return;
            case 2:
                dr.e_2.g(validationResult, "result");
                return;
            default:
                dr.e_2.g(validationResult, "result");
                return;
        }
    }

    public void onReady() {
    }

    @Override
    public void onExit(AuthExitReason reason) {
        switch (this.kind) {
            case 0:
                dr.e_2.g(reason, "reason");
                return;
            case 1:
                dr.e_2.g(reason, "reason");
                return;
            case 2:
                dr.e_2.g(reason, "reason");
                return;
            default:
                dr.e_2.g(reason, "reason");
                return;
        }
    }

    @Override
    public void onRetry() {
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
                dr.e_2.g(data, "signUpData");
                return;
            case 1:
                dr.e_2.g(data, "signUpData");
                return;
            case 2:
                dr.e_2.g(data, "signUpData");
                return;
            default:
                dr.e_2.g(data, "signUpData");
                return;
        }
    }

    @Override
    public void onStart() {
    }

    public void onStateChanged() {
    }

    @Override
    public void onToken(String token) {
        switch (this.kind) {
            case 0:
                dr.e_2.g(token, "token");
                return;
            case 1:
                dr.e_2.g(token, "token");
                return;
            case 2:
                dr.e_2.g(token, "token");
                return;
            default:
                dr.e_2.g(token, "token");
                return;
        }
    }
}
