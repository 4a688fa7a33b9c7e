/*
 * WebViewClient for WebViewFragment. It logs the host of every loaded resource and finished page,
 * and marks the page failed on load errors. It settles SSL errors against a custom trust manager
 * and fetches selected ad-server requests through OkHttp with an advertising id appended. Every
 * link click is routed through the fragment and its view model, and each dependency comes from one
 * of the fragment's lazy fields.
 */
package webview;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.remoteconfig.AdsConfig;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ru.pelraro.mailnews.featurecontrollers.AdsFeatureController;
import ru.pelraro.mailnews.featurecontrollers.NewsCookieFeatureController;
import ru.pelraro.mailnews.featurecontrollers.WebViewUrlFeatureController;

import app.tls.TlsConfig;

import app.superapp.SuperappServices;

public final class WebPopupViewClient extends WebViewClient {
    public final WebViewFragment owner;

    public WebPopupViewClient(WebViewFragment webViewFragment) {
        this.owner = webViewFragment;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        String host = Uri.parse(url).getHost();
        // URLs whose getHost returns null are not logged.
        if (host != null) {
            ((NewsCookieFeatureController) this.owner.adsFeature.getValue()).addLog(host);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        String host = Uri.parse(url).getHost();
        if (host != null) {
            ((NewsCookieFeatureController) this.owner.adsFeature.getValue()).addLog(host);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        WebViewFragment webViewFragment = this.owner;
        WebViewFragment.Factory factory = WebViewFragment.Companion;
        // Every error reported here replaces the view model state with the WebViewFailed
        // singleton.
        webViewFragment.getViewModel().state.setValue(WebViewEvent.WebViewFailed.INSTANCE);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The reflection below throws checked exceptions. The outer catch passes any Throwable on
        // unchanged through rethrowUnchecked.
        try {
            Intrinsics.checkNotNullParameter(webView, "view");
            Intrinsics.checkNotNullParameter(sslErrorHandler, "handler");
            Intrinsics.checkNotNullParameter(sslError, "error");
            TlsConfig tlsConfig = (TlsConfig) this.owner.errorHandler.getValue();
            Objects.requireNonNull(tlsConfig);
            // If TLS is off or the primary error is not 3 (SSL_UNTRUSTED), control drops straight
            // to cancel.
            Intrinsics.checkNotNullParameter(sslError, "sslError");
            Intrinsics.checkNotNullParameter(sslErrorHandler, "handler");
            // Only an untrusted certificate is retried against the app's own trust manager
            if (tlsConfig.tlsEnabled && sslError.getPrimaryError() == 3) {
                Intrinsics.checkNotNullParameter(sslError, "sslError");
                X509Certificate x509Certificate;
                // From API 29 the certificate is read directly. Older versions read the private
                // mX509Certificate field by reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    x509Certificate = sslError.getCertificate().getX509Certificate();
                } else {
                    Field declaredField = sslError.getCertificate().getClass().getDeclaredField("mX509Certificate");
                    declaredField.setAccessible(true);
                    x509Certificate = (X509Certificate) declaredField.get(sslError.getCertificate());
                }
                if (x509Certificate != null) {
                    try {
                        // The trust manager checks a one-element chain with auth type ECDHE_RSA.
                        // If it accepts, the handler proceeds and the method returns. A rejection
                        // goes to failureOf and, like a null certificate, ends in cancel.
                        tlsConfig.customTrustManager.checkServerTrusted(new X509Certificate[]{x509Certificate}, "ECDHE_RSA");
                        sslErrorHandler.proceed();
                        return;
                    } catch (Throwable th) {
                        SuperappServices.failureOf(th);
                    }
                }
            }
            sslErrorHandler.cancel();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        WebResourceResponse webResourceResponse;
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        AdsFeatureController featureGate = (AdsFeatureController) this.owner.featureGate.getValue();
        Objects.requireNonNull(featureGate);
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        String advertisingId = featureGate.adManager.getAdvertisingId();
        // Returning null lets WebView load the request itself. That happens unless ads are enabled
        // and the advertising id is non-blank.
        if (!((AdsConfig) featureGate.config).isEnabled() || kotlin.text.StringsKt.isBlank(advertisingId)) {
            return null;
        }
        String host = webResourceRequest.getUrl().getHost();
        if (host == null || !Intrinsics.areEqual(host, "adserver.example")) {
            return null;
        }
        String path = webResourceRequest.getUrl().getPath();
        // Only the exact host above is intercepted, and only with a path that passes W against one
        // of four fixed strings. A null path is not intercepted.
        if (path == null || (!zs.n_2.W(path, "/adi/", false, 2) && !zs.n_2.W(path, "/adj/", false, 2) && !zs.n_2.W(path, "/adp/", false, 2) && !zs.n_2.W(path, "/adq/", false, 2))) {
            return null;
        }
        // The id is appended even if the query already has one, so ?a=1 becomes
        // ?a=1&advertising_id=ID.
        Uri.Builder urlBuilder = webResourceRequest.getUrl().buildUpon().appendQueryParameter("advertising_id", advertisingId);
        Request.Builder requestBuilder = new Request.Builder();
        String uri = urlBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "url.toString()");
        requestBuilder.url(uri);
        Map<String, String> requestHeaders = webResourceRequest.getRequestHeaders();
        Intrinsics.checkNotNullExpressionValue(requestHeaders, "request.requestHeaders");
        // Headers are copied, but WebResourceRequest exposes no body and Request.Builder defaults
        // to GET. The proxied call is therefore always a bodiless GET.
        for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
            String key = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(key, "header.key");
            String value = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "header.value");
            requestBuilder.addHeader(key, value);
        }
        Request request = requestBuilder.build();
        try {
            // Runs synchronously on the thread WebView calls this from, which holds that load
            // until the server answers.
            Response response = featureGate.adsConfig.newCall(request).execute();
            Map<String, String> responseHeaders = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> header : response.headers().toMultimap().entrySet()) {
                String name = header.getKey().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (Intrinsics.areEqual(name, "set-cookie")) {
                    // Cookies go to the WebView cookie store instead of the response headers
                    for (String cookie : header.getValue()) {
                        // Cookies are stored against the original URL, not the rewritten one
                        // carrying the id.
                        CookieManager.getInstance().setCookie(webResourceRequest.getUrl().toString(), cookie);
                    }
                    continue;
                }
                // Only the first value of each remaining header is kept, because the response map
                // takes one value per name.
                responseHeaders.put(header.getKey(), header.getValue().get(0));
            }
            // Content type defaults to text/plain without a content-type header, and encoding to
            // utf-8 without a charset. For example, text/html; charset=ISO-8859-1 gives encoding
            // ISO-8859-1.
            String mimeType = response.header("content-type", "text/plain");
            MediaType contentType = response.body() != null ? response.body().contentType() : null;
            String encoding = contentType != null && contentType.charset() != null ? contentType.charset().name() : "utf-8";
            int statusCode = response.code();
            String message = response.message();
            // WebResourceResponse rejects an empty reason phrase, hence the OK fallback.
            String reasonPhrase = kotlin.text.StringsKt.isBlank(message) ? "OK" : message;
            ResponseBody body = response.body();
            InputStream inputStream = body != null ? body.byteStream() : null;
            webResourceResponse = new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, inputStream);
        } catch (Throwable th) {
            SuperappServices.failureOf(th);
            // Any failure yields a bodiless local 599 response instead of null, so WebView does
            // not load the request itself after a failure. 599 is the highest status this
            // constructor accepts.
            webResourceResponse = new WebResourceResponse((String) null, (String) null, 599, "No response (local)", (Map<String, String>) null, (InputStream) null);
        }
        return webResourceResponse;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        Uri url = webResourceRequest.getUrl();
        WebViewFragment webViewFragment = this.owner;
        String uri = url.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "url.toString()");
        WebViewFragment.Factory factory = WebViewFragment.Companion;
        // The fragment navigates for every clicked URL. A pattern match below adds a second
        // navigation through the view model, using the result of buildUrl.
        webViewFragment.navigate(uri);
        WebViewUrlFeatureController webViewUrlFeatureController = (WebViewUrlFeatureController) this.owner.urlController.getValue();
        String uri2 = url.toString();
        Intrinsics.checkNotNullExpressionValue(uri2, "url.toString()");
        Objects.requireNonNull(webViewUrlFeatureController);
        List urlPatterns = (List) webViewUrlFeatureController.urlPatterns.getValue();
        boolean matches = false;
        // An empty pattern list leaves matches false.
        if (!(urlPatterns instanceof Collection) || !urlPatterns.isEmpty()) {
            Iterator it = urlPatterns.iterator();
            while (it.hasNext()) {
                if (zs.n_2.W(uri2, (String) it.next(), false, 2)) {
                    matches = true;
                    break;
                }
            }
        }
        if (matches) {
            this.owner.getViewModel().navigate(this.owner.buildUrl(url));
        }
        // Always returns true, so WebView never loads a clicked URL on its own.
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked Throwable escape without wrapping. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
