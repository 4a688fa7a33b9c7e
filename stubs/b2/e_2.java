// Stand-in for androidx.webkit.internal.WebViewFeatureInternal (obfuscated name b2.e_2), handing on to
// the served androidx.webkit: i() = isSupportedByWebView; c() = getUnsupportedOperationException.
package b2;

import androidx.webkit.internal.WebViewFeatureInternal;

public enum e_2 {
    FORCE_DARK_STRATEGY(WebViewFeatureInternal.FORCE_DARK_STRATEGY);

    private final WebViewFeatureInternal feature;

    e_2(WebViewFeatureInternal feature) {
        this.feature = feature;
    }

    public boolean i() {
        return feature.isSupportedByWebView();
    }

    public static UnsupportedOperationException c() {
        return WebViewFeatureInternal.getUnsupportedOperationException();
    }
}
