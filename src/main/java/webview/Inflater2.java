/*
 * Inflates the web-view layout and binds its four required children into a WebViewBinding, failing
 * with the resource name of the first child not found. WebViewFragment.createBinding returns the
 * single shared INSTANCE.
 */
package webview;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ErrorViewBinding;
import ui.binding.WebViewBinding;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.ui.web.NestedWebView;

public final class Inflater2 extends ss.m_2 implements rs.l_2 {
    public static final Inflater2 INSTANCE = new Inflater2();

    public Inflater2() {
        super(1);
    }

    @Override
    public Object b(Object o) {
        LayoutInflater inflater = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and attachToRoot false, so the returned root is not attached to
        // any container.
        View root = inflater.inflate(R.layout.fragment_web_view, null, false);
        // i is set to each ID just before it is looked up, so when k9.z0_2.h yields null the
        // exception below names that view; e.g. a missing webView reports the webView resource
        // name.
        int i = R.id.webProgress;
        LinearProgressIndicator progress = (LinearProgressIndicator) k9.z0_2.h(root, R.id.webProgress);
        if (progress != null) {
            i = R.id.webToolbar;
            MaterialToolbar toolbar = (MaterialToolbar) k9.z0_2.h(root, R.id.webToolbar);
            if (toolbar != null) {
                i = R.id.webView;
                NestedWebView webView = (NestedWebView) k9.z0_2.h(root, R.id.webView);
                if (webView != null) {
                    i = R.id.webViewError;
                    View webErr = k9.z0_2.h(root, R.id.webViewError);
                    if (webErr != null) {
                        ErrorViewBinding errorBinding = ErrorViewBinding.bind(webErr);
                        // The root is cast to CoordinatorLayout, and the error child is bound on
                        // its own through ErrorViewBinding.
                        return new WebViewBinding((CoordinatorLayout) root, progress, toolbar, webView, errorBinding);
                    }
                }
            }
        }
        String name = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
