package ru.pelraro.mailnews.arch.helpers;

import android.content.Context;

import ru.pelraro.mailnews.arch.settings.SettingsProvider;

/**
 * Keeps a deep link the install referrer brought (its utm content) for the next splash, which
 * opens it once (SplashActivity's content step, SplashScreenBase's AppSettings.getUtmContent).
 */
public final class DeepLinkHandler {
    private final Context context;

    public DeepLinkHandler(Context context) {
        this.context = context;
    }

    public void handle(String deeplink) {
        new SettingsProvider(context).setUtmContent(deeplink);
    }
}
