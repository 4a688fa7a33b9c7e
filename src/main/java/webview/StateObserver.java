/*
 * Applies each WebViewEvent to the screen. A WebViewFailed event shows the error view, hides the
 * WebView, disables and dims the share item and blanks the page, while any other event shows the
 * WebView, hides the error view and re-enables sharing.
 */
package webview;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.WebViewBinding;

import ru.pelraro.mailnews.R;

public final class StateObserver extends ss.m_2 implements rs.l_2 {
    public final WebViewBinding $webBinding;
    public final WebViewFragment this$0;

    public StateObserver(WebViewBinding webViewBinding, WebViewFragment webViewFragment) {
        super(1);
        this.$webBinding = webViewBinding;
        this.this$0 = webViewFragment;
    }

    @Override
    public Object b(Object o) {
        WebViewEvent webViewEvent = (WebViewEvent) o;
        boolean isError = webViewEvent instanceof WebViewEvent.WebViewFailed;
        LinearLayout root = (LinearLayout) this.$webBinding.webViewError.first;
        Intrinsics.checkNotNullExpressionValue(root, "webViewError.root");
        // Visibility 0 is VISIBLE and 8 is GONE, and the WebView below gets the opposite value, so
        // exactly one of the two views is shown.
        root.setVisibility(isError ? 0 : 8);
        WebViewFragment fragment = this.this$0;

        boolean isVisible = !isError;
        androidx.viewbinding.ViewBinding viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        MenuItem item = ((WebViewBinding) viewBinding).webToolbar.getMenu().findItem(R.id.menu_web_share);
        item.setEnabled(isVisible);
        Drawable drawable = item.getIcon();
        if (drawable != null) {
            // The icon alpha is 255, fully opaque, while sharing is enabled and 122, about half,
            // while it is disabled.
            drawable.setAlpha(isVisible ? 255 : 122);
        }
        WebView webView = this.$webBinding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        webView.setVisibility(isVisible ? 0 : 8);
        if (isError) {
            // On failure only, the hidden WebView is switched to about:blank; a later non-error
            // event makes it visible again without reloading anything here.
            this.$webBinding.webView.loadUrl("about:blank");
        }
        return kotlin.Unit.INSTANCE;
    }
}
