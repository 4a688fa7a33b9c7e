/*
 * Builds the ordered map from enabled OAuth services to their provider objects once, when the
 * class loads. enabledServices holds only MAILRU. The static block keeps the services whose SDK
 * class OAuthServiceRegistry can load, then maps each kept service to its provider.
 * activeProviders is therefore empty when that class is absent.
 */
package oauth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import app.auth.session.ErrorLogger;
import app.core2.AppUtils;

import auth.silent.AuthServiceBase;

public final class OAuthProviders {
    public static final OAuthProviders INSTANCE = new OAuthProviders();
    public static final HashMap<ActivityLifecycleHandler, AuthServiceBase> providers = new HashMap<ActivityLifecycleHandler, AuthServiceBase>(1);
    public static final Set<ActivityLifecycleHandler> enabledServices = AppUtils.toSingletonSet(ActivityLifecycleHandler.MAILRU);
    public static final LinkedHashMap activeProviders;

    static {
        LinkedHashMap map = new LinkedHashMap<>();
        ArrayList<ActivityLifecycleHandler> list = new ArrayList<>();
        // The first pass filters by availability and the second assigns providers, so an
        // unavailable service never reaches the switch.
        Iterator<ActivityLifecycleHandler> iterator = OAuthProviders.enabledServices.iterator();
        while (iterator.hasNext()) {
            ActivityLifecycleHandler service = iterator.next();
            if (OAuthServiceRegistry.isAvailable(service)) {
                list.add(service);
            }
        }

        for (ActivityLifecycleHandler service : list) {
            switch (service) {
                case MAILRU:
                    map.put(ActivityLifecycleHandler.MAILRU, SubscriptionInfo2.INSTANCE);
                    break;
                default:
                    // A service without a provider case is logged and left out of the map rather
                    // than failing class initialization.
                    ErrorLogger.logError("Unknown provider " + service);
                    break;
            }
        }
        // A LinkedHashMap keeps the iteration order of the filtered list.
        activeProviders = map;
    }
}
