package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Collection;

import oauth.OAuthProvider;
import services.OAuthService;

/**
 * The sign-in core's launcher of outside sign-ins (AuthComponent.oauthLauncher): a service that one
 * of its providers offers (same name) opens in the auth activity; any other is left to the core's
 * listeners (VkSdkCore.dispatchService).
 */
public final class OAuthLauncher {
    public static final String EXTRA_SERVICE = "oauthService";

    public final Context context;
    public final Class<?> activityClass;
    public final Collection<? extends OAuthProvider> providers;

    public OAuthLauncher(Context context, Class<?> activityClass, Collection<? extends OAuthProvider> providers) {
        this.context = context;
        this.activityClass = activityClass;
        this.providers = providers;
    }

    /** Opens the sign-in of service when a provider offers it; false when none does. */
    public boolean v(OAuthService service, Context context, Bundle args) {
        for (OAuthProvider provider : providers) {
            if (provider.name().equals(service.name())) {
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
        return false;
    }
}
