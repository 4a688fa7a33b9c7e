package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Collection;

import oauth.ActivityLifecycleHandler;
import services.OAuthService;

/**
 * The sign-in core's launcher of outside sign-ins (AuthComponent.oauthLauncher). Its providers are the
 * services the app signs in with itself: one of them (same name) is left to the core's listeners
 * (VkSdkCore.dispatchService), as the fast login does not open them in the OAuth activity
 * (FastLoginClickListener); any other opens in the auth activity.
 */
public final class OAuthLauncher {
    public static final String EXTRA_SERVICE = "oauthService";

    public final Context context;
    public final Class<?> activityClass;
    public final Collection<? extends ActivityLifecycleHandler> providers;

    public OAuthLauncher(Context context, Class<?> activityClass, Collection<? extends ActivityLifecycleHandler> providers) {
        this.context = context;
        this.activityClass = activityClass;
        this.providers = providers;
    }

    /** Opens the sign-in of service in the auth activity; false (nothing opened) for a service a provider names. */
    public boolean v(OAuthService service, Context context, Bundle args) {
        for (ActivityLifecycleHandler provider : providers) {
            if (provider.name().equals(service.name())) {
                return false;
            }
        }
        Intent intent = new Intent(context, activityClass).putExtra(EXTRA_SERVICE, service.name());
        if (args != null) {
            intent.putExtras(args);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
