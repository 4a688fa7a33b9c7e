/*
 * Holds the state of a WebView authorization page: the parameters and session built at
 * construction, and an errorDescription and resultCode pair filled from page events. When a
 * navigation reaches the configured redirect URL, the client parses it into that pair and
 * dismisses the dialog. A load error stores its description with code 1 and dismisses too. The
 * dismiss and cancel listeners in this package read or reset the pair, so it must be set before
 * dismiss is called.
 */
package auth.web;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.Objects;

import redirect.AuthRedirect;
import ru.pelraro.auth.sdk.OAuthParams;
import ru.pelraro.auth.sdk.c_2;
import ru.pelraro.auth.sdk.d_2;

public class OAuthWebDialog {

    public OAuthParams authParams;
    public d_2 authSession;

    public String errorDescription;
    public int resultCode;

    public Context context;
    public Dialog dialog;

    public WebView webView;
    public ProgressBar progressBar;

    public OAuthWebDialog(Context c) {
        OAuthParams params = c_2.a().b();
        // 0 is what gets reported if the dialog closes before a redirect or an error sets another
        // code.
        this.resultCode = 0;
        this.context = c;
        this.authParams = params;
        this.authSession = d_2.a(params);
    }

    public interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }

    public class OAuthWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri currentUri = Uri.parse(url);
            Uri redirectUri = Uri.parse(authParams.getRedirectUrl());
            // Matches when scheme and authority are equal and every path segment of the loaded URL
            // also appears in the redirect URL's path; the query is not compared. For a redirect
            // path of [cb], a loaded path of /cb with a code query matches, and so does an empty
            // path, since an empty list is always contained.
            boolean isRedirect = TextUtils.equals(redirectUri.getScheme(), currentUri.getScheme())
                    && TextUtils.equals(redirectUri.getAuthority(), currentUri.getAuthority())
                    && redirectUri.getPathSegments().containsAll(currentUri.getPathSegments());

            if (isRedirect) {
                Objects.requireNonNull(c_2.a());
                AuthRedirect redirect = AuthRedirect.parse(authSession, currentUri);
                errorDescription = redirect.description;
                resultCode = redirect.code;
                // dialog may be null, in which case the result is only stored. Exceptions from
                // dismiss are swallowed, so the method still returns true and the WebView does not
                // load the redirect target.
                if (dialog != null) {
                    try {
                        dialog.dismiss();
                    }
                    catch (Exception e) {
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The page becomes visible only once a load finishes, with the progress bar hidden;
            // this runs for every finished page.
            progressBar.setVisibility(View.INVISIBLE);
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            errorDescription = description;
            // 1 marks a failed page load
            resultCode = 1;
            if (dialog != null) {
                try {
                    dialog.dismiss();
                }
                catch (Exception e) {
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Objects.requireNonNull(c_2.a());
            // The default WebViewClient behaviour cancels the load on an SSL error; nothing here
            // proceeds past it.
            super.onReceivedSslError(view, handler, error);
        }
    }
}
