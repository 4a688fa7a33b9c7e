/*
 * Closed set of page states carried by the view model's state: loading and failed. Each is a
 * stateless singleton, so observers can compare by identity or test with instanceof.
 */
package webview;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class WebViewEvent {

    public WebViewEvent(DefaultConstructorMarker marker) {
    }

    public WebViewEvent() {
    }

    public static final class WebViewFailed extends WebViewEvent {
        public static final WebViewFailed INSTANCE = new WebViewFailed();

        public WebViewFailed() {
            super(null);
        }
    }

    public static final class WebViewLoading extends WebViewEvent {
        public static final WebViewLoading INSTANCE = new WebViewLoading();

        public WebViewLoading() {
            super(null);
        }
    }
}
