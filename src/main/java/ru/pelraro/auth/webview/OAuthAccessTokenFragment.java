package ru.pelraro.auth.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import ru.pelraro.auth.request.GetEmailRequest;
import ru.pelraro.resources.R;

/**
 * Base of the OAuth sign-in pages of the outside mail services: a web view for the service's
 * consent page, the login hint and extra query parameters each service adds to it, and the request
 * that reads the account's address for the access token.
 */
public abstract class OAuthAccessTokenFragment extends BaseWebViewFragment {

    private WebView webView;

    protected abstract GetEmailRequest<?> createGetEmailRequest(String accessToken);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        webView = new WebView(getActivity());
        ((FrameLayout) view.findViewById(R.id.webview_container)).addView(webView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
}
