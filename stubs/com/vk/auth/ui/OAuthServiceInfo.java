// Stand-in for the sign-in SDK's look of an outside sign-in service (com.vk.auth.ui.OAuthServiceInfo):
// the icon and name its login button shows. The SDK's per-service art is not here: one placeholder icon
// and the service's own name.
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

    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, ru.pelraro.mailnews.R.drawable.vk_app_icon_vk_24);
    }

    public String getName(Context context) {
        return service.name();
    }
}
