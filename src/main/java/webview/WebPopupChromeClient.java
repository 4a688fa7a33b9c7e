/*
 * Chrome callbacks for the fragment's WebView. Load progress drives the webProgress bar, which
 * shows only while a page is partly loaded. Each received title is stored in the fragment's
 * pendingUrl and shown in the toolbar. An about:blank title is replaced with the error title, and
 * a null title with an empty one.
 */
package webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import ui.binding.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public final class WebPopupChromeClient extends WebChromeClient {
    public final WebViewBinding binding;
    public final WebViewFragment owner;

    public WebPopupChromeClient(WebViewBinding webViewBinding, WebViewFragment webViewFragment) {
        this.binding = webViewBinding;
        this.owner = webViewFragment;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        this.binding.webProgress.setProgress(i);
        View view = this.binding.webProgress;
        Intrinsics.checkNotNullExpressionValue(view, "webProgress");
        boolean loading = false;
        // The bar is visible only for 1 to 99: at 0 nothing has loaded and at 100 the page is
        // done. For example, 42 shows it and 100 hides it (8 is GONE, 0 is VISIBLE).
        if (1 <= i && i < 100) {
            loading = true;
        }
        view.setVisibility(loading ? 0 : 8);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        WebViewFragment webViewFragment = this.owner;
        if (Intrinsics.areEqual(title, "about:blank")) {
            title = this.owner.getResources().getString(R.string.error_title);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.error_title)");
        } else if (title == null) {
            title = "";
        }
        webViewFragment.pendingUrl = title;
        ViewBinding viewBinding = webViewFragment.binding;
        // The binding must still be attached, otherwise this check throws.
        Intrinsics.checkNotNull(viewBinding);
        ((WebViewBinding) viewBinding).webToolbar.setTitle(title);
    }
}
