package app.ui3;

import android.net.Uri;

/**
 * Tells whether a link can be resolved to an in-app screen: an app link (vk:// or vkontakte://) or
 * a web link on the API's site (VkHosts) with its host.
 */
public final class TypeCallsItem {
    public static final TypeCallsItem instance = new TypeCallsItem();

    private TypeCallsItem() {
    }

    public static boolean isSupported(Uri uri) {
        String scheme = uri.getScheme();
        if ("vk".equalsIgnoreCase(scheme) || "vkontakte".equalsIgnoreCase(scheme)) {
            return true;
        }
        String host = uri.getHost();
        return host != null && ((zs.g_2) VkHosts.hostRegex.getValue()).b(host);
    }
}
