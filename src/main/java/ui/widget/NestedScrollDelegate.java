/*
 * Wraps a WebView together with an ApiText delegate. Each nested-scroll call (start, pre-scroll,
 * scroll and stop) goes straight to that delegate, and its result comes back unchanged. The public
 * flags, running totals, last positions and two int[2] buffers hold per-instance scroll state next
 * to the forwarding methods.
 */
package ui.widget;

import android.webkit.WebView;

import viewsupport.ApiText;

public final class NestedScrollDelegate implements NestedScrollHandler, ApiText {
    public final ApiText delegate;
    public boolean flingInProgress;
    public boolean nestedScrollAllowed;
    public boolean scrollAccepted;
    public boolean scrollLocked;
    public boolean startedNestedScroll;
    public int totalScrollX;
    public int totalScrollY;
    public final WebView webView;
    public final int[] offsetInWindow = new int[2];
    public final int[] consumedOffset = new int[2];
    public int lastScrollX;
    public int lastScrollY;

    public NestedScrollDelegate(WebView webView, ApiText delegate) {
        this.webView = webView;
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // The caller's consumed and offsetInWindow arrays go to the delegate as they are, so
        // anything it writes into them reaches the caller directly.
        return delegate.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return delegate.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return delegate.startNestedScroll(axes);
    }

    @Override
    public final void stopNestedScroll() {
        delegate.stopNestedScroll();
    }
}
