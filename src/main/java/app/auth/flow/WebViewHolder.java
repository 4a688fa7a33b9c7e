/*
 * Serves two uses chosen by constructor: tracking a screen's show and hide events for analytics,
 * with owner and state holding Screens, or wrapping a cached web app, with owner the cache and
 * state its Route. The analytics methods clear attached so that a hide is reported at most once,
 * and release destroys or detaches the cached WebView a single time.
 */
package app.auth.flow;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import app.cache.AppCacheState;

import io.Route;

import kotlin.jvm.internal.Intrinsics;

import screens.Screen;

import sheets.SheetController;

import text.StringHelpers;

import tracking.ScreenAnalytics;

import webapp.BridgeProvider;

public class WebViewHolder implements SheetController.DismissListener, AppCacheState.CacheMarker {
    public final Object owner;
    public Object state;
    public boolean destroyed;
    public boolean attached;

    public WebViewHolder(Screen screen, boolean txErrorView) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        this.owner = screen;
        this.destroyed = txErrorView;
        this.attached = true;
    }

    public WebViewHolder(AppCacheState cache, Route route) {
        this.owner = cache;
        this.state = route;
        // A cache with no loaded URL gets this holder registered as its recycler.
        if (!getHasUrl()) {
            cache.recycler = this;
        }
    }

    @Override // sheets.SheetController.DismissListener
    public void onShown() {
        Object next;
        // The pushed result replaces state, so the next hide or restore reports against it.
        next = ScreenAnalytics.push(ScreenAnalytics.instance, (Screen) this.state, (Screen) this.owner, null, false, 8);
        this.state = next;
    }

    @Override // sheets.SheetController.DismissListener
    public void onHidden() {
        // The attached flag keeps the same hide from being reported twice.
        if (this.attached) {
            ScreenAnalytics analytics = ScreenAnalytics.instance;
            analytics.finish((Screen) this.owner, (Screen) this.state, null);
            this.attached = false;
        }
    }

    public BridgeProvider getWebController() {
        return ((AppCacheState) this.owner).js;
    }

    public WebView getWebView() {
        return ((AppCacheState) this.owner).webView;
    }

    public boolean getHasUrl() {
        String str = ((AppCacheState) this.owner).lastLoadedUrl;
        // Null and blank URLs both count as no URL.
        return (str == null || StringHelpers.isBlank(str)) ? false : true;
    }

    public boolean isFullScreen() {
        return (Route) this.state instanceof Route.AppRoute;
    }

    public void restoreView() {
        // Here destroyed is the flag passed to the Screen constructor; only when it is true is the
        // screen popped and attached cleared.
        if (this.destroyed) {
            ScreenAnalytics analytics = ScreenAnalytics.instance;
            ScreenAnalytics.pop(analytics, (Screen) this.owner, (Screen) this.state, null, 4);
            this.attached = false;
        }
    }

    public void release() {
        // Only the first call acts. Full-screen routes keep the WebView and just remove it from
        // its parent; all others destroy it.
        if (!this.destroyed) {
            this.destroyed = true;
            if (!isFullScreen()) {
                WebView webView = ((AppCacheState) this.owner).webView;
                if (webView != null) {
                    webView.destroy();
                    return;
                }
                return;
            }
            View webView2 = ((AppCacheState) this.owner).webView;
            if (webView2 != null) {
                Intrinsics.checkNotNullParameter(webView2, "<this>");
                ViewParent parent = webView2.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView2);
                }
            }
        }
    }
}
