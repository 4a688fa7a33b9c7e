package app.auth;

import android.graphics.drawable.Drawable;

/**
 * The signing-in client app as the auth screens show it: its icon (null when it has none).
 */
public final class ClientAppInfo {
    public final Drawable icon;

    public ClientAppInfo(Drawable icon) {
        this.icon = icon;
    }
}
