package ru.pelraro.auth.webview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.api.client.auth.oauth2.m;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import ru.pelraro.auth.Message;
import ru.pelraro.auth.request.GetEmailRequest;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.resources.R;

/**
 * Base of the OAuth sign-in pages of the outside mail services: a web view that opens the service's
 * consent page ({@link OAuthHelper}'s authorization URL with the service's extra query parameters);
 * the redirect to the client's redirect URI brings a code, which is exchanged for the tokens, and
 * the request the service names reads the account's address. The host is sent ON_AUTH_SUCCEEDED with
 * the address and the tokens, or ON_AUTH_ERROR.
 */
public abstract class OAuthAccessTokenFragment extends BaseWebViewFragment {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private WebView webView;
    private OAuthHelper helper;

    protected abstract GetEmailRequest<?> createGetEmailRequest(String accessToken);

    /**
     * The service's OAuth client; null where none is set up here, and then no page is opened.
     */
    OAuthSettings getOAuthSettings() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        webView = new WebView(getActivity());
        ((FrameLayout) view.findViewById(R.id.webview_container)).addView(webView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        OAuthSettings settings = getOAuthSettings();
        if (settings != null) {
            helper = new OAuthHelper(getActivity().getSharedPreferences("oauth_credentials", Context.MODE_PRIVATE), settings);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new RedirectClient());
            webView.loadUrl(helper.buildAuthorizationUrl() + getAdditionalAuthParams());
        }
        return view;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    /**
     * The login the screen was opened for, from the "add_account_login" argument; null if none.
     */
    protected String getLogin() {
        return getArguments() == null ? null : getArguments().getString("add_account_login");
    }

    protected String getLoginHint() {
        return getLogin();
    }

    /**
     * Query parameters appended to the service's authorization URL; none by default.
     */
    protected String getAdditionalParams() {
        return "";
    }

    protected String getAdditionalAuthParams() {
        return getAdditionalParams();
    }

    /** Only the redirect to the client's redirect URI is taken; every other page loads. */
    private class RedirectClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith(helper.getRedirectUri().toString())) {
                return false;
            }
            final String code = Uri.parse(url).getQueryParameter("code");
            final Bundle result = getArguments() == null ? new Bundle() : new Bundle(getArguments());
            if (code == null) {
                getCallback().onMessage(new Message(Message.Id.ON_AUTH_ERROR, result));
                return true;
            }
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    final Message message = signIn(code, result);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                getCallback().onMessage(message);
                            }
                        }
                    });
                }
            });
            return true;
        }
    }

    /** Runs off the main thread: the code's tokens, then the account's address for them. */
    private Message signIn(String code, Bundle result) {
        try {
            m tokens = helper.exchangeCodeForToken(code);
            Object status = createGetEmailRequest(tokens.a()).execute();
            if (status instanceof CommandStatus.OK) {
                result.putString("authAccount", ((GetEmailRequest.Result) ((CommandStatus.OK<?>) status).getData()).getEmail());
                result.putString("login_extra_access_token", tokens.a());
                result.putString("login_extra_refresh_token", tokens.e());
                return new Message(Message.Id.ON_AUTH_SUCCEEDED, result);
            }
        } catch (IOException e) {
            // the token server refused the code or could not be reached
        }
        return new Message(Message.Id.ON_AUTH_ERROR, result);
    }
}
