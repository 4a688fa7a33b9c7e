// Stand-in for the sign-in SDK's look of an outside sign-in service (com.vk.auth.ui.OAuthServiceInfo):
// the icon and name its login button shows, and the border colour of its users' avatars. The SDK's
// per-service art is not here: one placeholder icon, the service's own name and no border colour (0).
package com.vk.auth.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import oauth.ActivityLifecycleHandler;

public final class OAuthServiceInfo {

    public final ActivityLifecycleHandler service;

    public OAuthServiceInfo(ActivityLifecycleHandler service) {
        this.service = service;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public OAuthServiceInfo fromService(ActivityLifecycleHandler service) {
            return new OAuthServiceInfo(service);
        }
    }

    public int getIconRes() {
        return ru.pelraro.mailnews.R.drawable.vk_app_icon_vk_24;
    }

    /** A colour resource; 0: none. */
    public int getBorderColor() {
        return 0;
    }

    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, getIconRes());
    }

    public String getName(Context context) {
        return service.name();
    }
}
