/*
 * WebView customizer that makes no changes in apply. It reports itself enabled only when the night
 * mode resolved from the context's resources equals 3.
 */
package app.webview;

import android.content.Context;
import android.content.res.Resources;
import android.webkit.WebView;

import app.sdk.WebViewCustomizer;

import kotlin.jvm.internal.Intrinsics;

import news.util.NightModeHelper;

public final class WebViewConfig implements WebViewCustomizer {
    public final Context context;

    public WebViewConfig(Context context) {
        this.context = context;
    }

    @Override // app.sdk.WebViewCustomizer
    public void apply(WebView webView) {
    }

    @Override // app.sdk.WebViewCustomizer
    public boolean isEnabled() {
        NightModeHelper.CompanionC companion = NightModeHelper.Companion;
        Resources resources = this.context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Any value from resolveNightMode other than 3 makes this return false.
        return companion.resolveNightMode(resources) == 3;
    }
}
