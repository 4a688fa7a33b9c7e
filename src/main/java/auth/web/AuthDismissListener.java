/*
 * Reports the owner's stored outcome when the dialog is dismissed, but only if the WebView's
 * context implements OAuthWebDialog.ResultCallback; otherwise nothing is reported. The result code
 * is passed on as stored. An Intent is built only when errorDescription is non-null. It carries
 * that text, plus the session's c value when code challenge is enabled.
 */
package auth.web;

import android.content.DialogInterface;
import android.content.Intent;

import ru.pelraro.auth.sdk.MailRuSdkServiceActivity;
import ru.pelraro.auth.sdk.d_2;

public class AuthDismissListener implements DialogInterface.OnDismissListener {

    public final OAuthWebDialog owner;

    @Override
    public void onDismiss(DialogInterface dialog) {
        OAuthWebDialog webDialog = owner;
        if (webDialog.webView.getContext() instanceof OAuthWebDialog.ResultCallback) {
            OAuthWebDialog.ResultCallback callback = (OAuthWebDialog.ResultCallback) webDialog.webView.getContext();
            int resultCode = webDialog.resultCode;
            String result = webDialog.errorDescription;
            d_2 session = webDialog.authSession;
            boolean useCodeChallenge = session.a.isUseCodeChallenge();
            Intent intent = null;
            String codeVerifier = useCodeChallenge ? session.c : null;
            // the value itself is not used
            int serviceResultCode = MailRuSdkServiceActivity.e;
            // With null text, as after a cancel, onResult receives the code and a null Intent, for
            // example onResult(0, null).
            if (result != null) {
                intent = new Intent();
                intent.putExtra("ru.pelraro.auth.sdk.EXTRA_RESULT", result);
                intent.putExtra("ru.pelraro.auth.sdk.EXTRA_RESULT_CODE_VERIFIER", codeVerifier);
            }
            callback.onResult(resultCode, intent);
        }
    }

    public AuthDismissListener(OAuthWebDialog owner) {
        this.owner = owner;
    }
}
