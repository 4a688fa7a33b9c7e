/*
 * Shows the sign-in server's second-step page in a WebView built at view creation and watches
 * where it redirects. Before the page loads, setupCookies places the secstep cookie from the
 * arguments and any tsa value kept in the private "pref" preferences. A redirect to host
 * "mobile-auth" ends the step: on "/success" the current tsa cookie is stored for later runs, and
 * the query parameters go with a copy of the arguments to the callback as an AUTHENTICATE message;
 * on "/fail" or "/error" a toast shows and the back stack is popped.
 */
package ru.pelraro.auth.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Set;

import ru.pelraro.resources.R;
import ru.pelraro.auth.Message;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.V, logTag = "MailSecondStepActivity")
@SuppressLint("SetJavaScriptEnabled")
public class MailSecondStepFragment extends BaseWebViewFragment {

    private static final Log log = Log.getLog(MailSecondStepFragment.class);

    private WebView webView;

    /**
     * Logs page events; only shouldOverrideUrlLoading changes navigation.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            log.d("onPageStarted : " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            log.d("onPageFinished : " + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            log.d("shouldOverrideUrl : " + url);
            Uri uri = Uri.parse(url);
            // Returning true stops the WebView from loading the URL, so any mobile-auth path, even
            // an unknown one, is swallowed; other hosts load as usual.
            boolean handle = TextUtils.equals(uri.getHost(), "mobile-auth");
            if (handle) {
                if (TextUtils.equals(uri.getPath(), "/success")) {
                    // The tsa cookie is saved before the message goes out; if none is found, null
                    // is stored, which clears the key.
                    saveTsa(getActivity(), readTsaCookie());
                    // Copies the arguments, so the fragment's own bundle is not changed when the
                    // extra bundle is added.
                    Bundle bundle = new Bundle(getArguments());
                    Bundle extraBundle = new Bundle();
                    extraBundle.putSerializable("BUNDLE_PARAM_SECSTEP_REDIRECT_PARAMS", parseRedirectParams(uri));
                    bundle.putBundle("extra_bundle", extraBundle);
                    getCallback().onMessage(new Message(Message.Id.AUTHENTICATE, bundle));
                } else if (TextUtils.equals(uri.getPath(), "/fail")) {
                    showErrorToast(R.string.authenticator_error);
                } else if (TextUtils.equals(uri.getPath(), "/error")) {
                    showErrorToast(R.string.reg_err_network_server_error);
                }
            }
            return handle;
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            log.d("shouldInterceptRequest : " + url);
            return super.shouldInterceptRequest(webView, url);
        }

        // Used for /fail and /error: the toast uses the fragment's context, and popping the back
        // stack leaves this screen.
        private void showErrorToast(int stringId) {
            Toast.makeText(getContext(), stringId, Toast.LENGTH_SHORT).show();
            getFragmentManager().popBackStack();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initWebView(view);
        return view;
    }

    protected void initWebView(View view) {
        log.i("Starting task to retrieve request token.");

        // Built in code with the activity as context and added so it fills the layout's container.
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setSavePassword(false);
        FrameLayout webviewContainer = (FrameLayout) view.findViewById(R.id.webview_container);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
        webviewContainer.addView(webView, layoutParams);
        // Cookies go in before loadUrl so that the first request already carries them.
        setupCookies();

        webView.setWebViewClient(webViewClient);
        webView.loadUrl(getUrl());
    }


    /**
     * Each query name maps to its first value, e.g. "?code=7&state=a" gives {code=7, state=a}; a
     * repeated name keeps only its first value.
     */
    public HashMap<String, String> parseRedirectParams(Uri uri) {
        HashMap<String, String> result = new HashMap<>();
        Set<String> keys = uri.getQueryParameterNames();
        for (String key : keys) {
            result.put(key, uri.getQueryParameter(key));
        }
        return result;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    protected void setupCookies() {
        // The sync manager is created before the cookies are set and synced afterwards to flush
        // them.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webView.getContext());
        final String url = getUrl();
        CookieManager.getInstance().setCookie(url, getSecstepCookie());

        String tsaCookie = loadTsa(getActivity());
        // No tsa cookie is set when none was saved or the saved value is empty.
        if (!TextUtils.isEmpty(tsaCookie)) {
            CookieManager.getInstance().setCookie(url, "tsa=" + tsaCookie);
        }

        cookieSyncManager.sync();
    }

    protected String readTsaCookie() {

        String cookiesStr = CookieManager.getInstance().getCookie(getUrl());
        // The cookie string looks like "a=1; tsa=xyz": each part is trimmed and "tsa=xyz" yields
        // "xyz"; the last tsa part wins and none gives null.
        String[] cookies = cookiesStr.split(";");
        String tsa = null;
        for (String cookie : cookies) {
            cookie = cookie.trim();
            if (cookie.startsWith("tsa=")) {
                log.d("tsa cookie found");
                tsa = cookie.substring("tsa=".length());
            }
        }
        return tsa;
    }

    /**
     * Writes to the private "pref" file under "tsa"; apply commits asynchronously.
     */
    public static void saveTsa(Context context, String tsa) {
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("tsa", tsa).apply();
    }

    /**
     * The second-step page the sign-in server named, kept in the same "pref" file under "url".
     */
    public static void saveSecondStepUrl(Context context, String url) {
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("url", url).apply();
    }

    /**
     * Null when no tsa was ever saved or it was cleared.
     */
    public static String loadTsa(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        String tsa = sharedPreferences.getString("tsa", null);
        return tsa;
    }


    protected String getUrl() {
        return getArguments().getString("url");
    }

    protected String getSecstepCookie() {
        return getArguments().getString("secstep_cookie");
    }
}
