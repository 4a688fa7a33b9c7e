/*
 * Holds the web screen's views in final fields set once by the constructor, with getRoot returning
 * the coordinator layout root.
 */
package ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.pelraro.mailnews.ui.web.NestedWebView;

/**
 * The views of fragment_web_view: a() returns the CoordinatorLayout root.
 */
public final class WebViewBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout root;
    public final LinearProgressIndicator webProgress;
    public final MaterialToolbar webToolbar;
    public final NestedWebView webView;
    /**
     * The error area is a nested binding, so its own views are reached through it and not as
     * fields here.
     */
    public final ErrorViewBinding webViewError;

    public WebViewBinding(CoordinatorLayout root, LinearProgressIndicator webProgress, MaterialToolbar webToolbar,
            NestedWebView webView, ErrorViewBinding webViewError) {
        this.root = root;
        this.webProgress = webProgress;
        this.webToolbar = webToolbar;
        this.webView = webView;
        this.webViewError = webViewError;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
