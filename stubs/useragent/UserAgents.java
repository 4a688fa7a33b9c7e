// Stand-in for the superapp kit's user-agent helper (recovered name useragent.UserAgents): the WebView's
// default user agent, or null when none can be had.
package useragent;

import android.content.Context;
import android.webkit.WebSettings;

public final class UserAgents {

    private UserAgents() {
    }

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
