/*
 * Decides whether an OAuth service's SDK is present by looking up one known class name per service
 * and trying to load it.
 */
package oauth;

import app.font.Intrinsics;

import kotlin.Pair;

import collections.MapUtils;

import java.util.Map;

public final class OAuthServiceRegistry {

    public static final OAuthServiceRegistry INSTANCE = null;

    public static final Map<ActivityLifecycleHandler, String> handlerClassNames = MapUtils.toMap(
        new Pair(ActivityLifecycleHandler.MAILRU, "com.vk.oauth.mail.VkMailOAuthHelper"),
        new Pair(ActivityLifecycleHandler.OK, "com.vk.oauth.ok.VkOkAuthActivity"),
        new Pair(ActivityLifecycleHandler.ESIA, "com.vk.auth.oauth.esia.VkEsiaOauthManager"),
        new Pair(ActivityLifecycleHandler.FAKE_VK, "com.vk.auth.self.ui.VkFullscreenSelfLoginView"),
        new Pair(ActivityLifecycleHandler.SBER, "com.vk.oauth.sber.VkSberOauthManager")
    );

    // A service is available when its SDK class can be loaded
    public static final boolean isAvailable(ActivityLifecycleHandler service) {
        Intrinsics.checkNotNullParameter(service, "service");
        // A service with no entry in handlerClassNames is reported as unavailable.
        String className = OAuthServiceRegistry.handlerClassNames.get(service);
        if (className != null) {
            try {
                // Class.forName also initializes the class. Any Throwable counts as unavailable,
                // including a linkage error or a failing static initializer.
                Class.forName(className);
                return true;
            } catch (Throwable ignored) {
                return false;
            }
        }
        return false;
    }
}
