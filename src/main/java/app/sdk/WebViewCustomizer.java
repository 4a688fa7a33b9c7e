package app.sdk;

import android.webkit.WebView;

public interface WebViewCustomizer {
    /**
     * An on/off toggle plus a hook that customizes a given WebView.
     */
    boolean isEnabled();
    void apply(WebView wv);

    /** The host's snackbar style (the sign-in screens' snackbars); none by default. */
    default Object getSnackbarStyle() {
        return null;
    }
}
