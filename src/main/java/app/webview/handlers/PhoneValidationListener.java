/*
 * Listens to the auth flow started for phone validation and answers the web app's VALIDATE_PHONE
 * request through its bridge. Only onExit and onResult send anything: each removes this listener
 * from AuthManager, then sends phone_validated false or true, the true reply carrying the phone
 * number when one is present. The other callbacks either check their argument for null or do
 * nothing. A JSONException while building a reply is rethrown unchecked through sneakyThrow.
 */
package app.webview.handlers;

import app.auth.AuthListener;
import app.auth.AuthManager;
import app.auth.SignUpData;
import app.auth4.AuthExitReason;
import app.auth4.AuthOutcome;
import app.auth.model.AuthResult;
import oauth.OAuthRouterEvent;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses.BridgeResponseSender;
import regex.StringUtils;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneValidationListener implements AuthListener {
    /**
     * Bridge that receives the VALIDATE_PHONE reply; it must be non-null when a reply is sent.
     */
    public final MiniAppBridge owner;

    public PhoneValidationListener(MiniAppBridge bridgeApi) {
        this.owner = bridgeApi;
    }

    @Override
    public final void onOAuthEvent(OAuthRouterEvent result) {
        Intrinsics.checkNotNullParameter(result, "result");
    }

    @Override
    public final void onAuthResult(AuthResult authResult) {
        Intrinsics.checkNotNullParameter(authResult, "authResult");
    }

    @Override
    public final void onCancel() {
    }

    public final void onClose() {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onExit(AuthExitReason reason) {
        try {
            Intrinsics.checkNotNullParameter(reason, "reason");
            // Unregistering first means this listener receives no further auth events once it has
            // replied.
            AuthManager.INSTANCE.removeListener(this);
            MiniAppBridge miniAppBridge = this.owner;
            BridgeMethod bridgeMethod = BridgeMethod.VALIDATE_PHONE;
            // A null bridge throws NullPointerException here, after the listener is already
            // removed and before any reply is built.
            Objects.requireNonNull(miniAppBridge);
            JSONObject json = new JSONObject();
            // An exit without a result is reported as a normal result with phone_validated false,
            // not as an error.
            json.put("phone_validated", false);
            Intrinsics.checkNotNullExpressionValue(json, "validatePhoneJson(false)");
            BridgeResponseSender.sendResult$default(miniAppBridge, bridgeMethod, json, null, 4, null);
        } catch (JSONException e) {
            // The checked exception leaves the method unchanged even though the interface method
            // does not declare it.
            throw PhoneValidationListener.<RuntimeException>sneakyThrow(e);
        }
    }

    @Override
    public final void onResult(AuthOutcome result) {
        try {
            Intrinsics.checkNotNullParameter(result, "result");
            // Removed before replying, as in onExit, so one auth flow yields one reply from this
            // listener.
            AuthManager.INSTANCE.removeListener(this);
            MiniAppBridge target = this.owner;
            Objects.requireNonNull(target);
            JSONObject json = new JSONObject();
            json.put("phone_validated", true);
            // The phone is added only when StringUtils.isNotEmpty accepts the value; otherwise only
            // phone_validated true is sent.
            if (StringUtils.isNotEmpty(result.value)) {
                json.put("phone", result.value);
            }
            BridgeMethod bridgeMethod = BridgeMethod.VALIDATE_PHONE;
            Intrinsics.checkNotNullExpressionValue(json, "json");
            // The reply is a result, for example phone_validated true with a phone field, or
            // phone_validated true alone when the value is rejected.
            BridgeResponseSender.sendResult$default(target, bridgeMethod, json, null, 4, null);
        } catch (JSONException e) {
            throw PhoneValidationListener.<RuntimeException>sneakyThrow(e);
        }
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onSignUpData(long id, SignUpData signUpData) {
        Intrinsics.checkNotNullParameter(signUpData, "signUpData");
    }

    @Override
    public final void onStart() {
    }

    public final void onStop() {
    }

    @Override
    public final void onToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
