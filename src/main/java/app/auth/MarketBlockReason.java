package app.auth;

import android.graphics.drawable.Drawable;

/** The host app's logo for the sign-in screens (VkIdLogoProvider.provider): light and dark art and the app's name. */
public final class MarketBlockReason {
    public final Drawable logo;
    public final Drawable logoDark;
    public final String appName;

    public MarketBlockReason(Drawable logo, Drawable logoDark, String appName) {
        this.logo = logo;
        this.logoDark = logoDark;
        this.appName = appName;
    }
}
