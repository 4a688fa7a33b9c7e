/*
 * Checks provider package names against a host filter chosen once at construction. The constructor
 * takes the context and auth state from the VkSdkCore singleton. It uses a WrapperHolder filter
 * when the tracking provider is not NONE, and otherwise logs an error and allows every host.
 * validateProvider then returns the name if the filter allows it, or logs a warning and returns
 * null.
 */
package auth.provider;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import adapters.WrapperHolder;
import app.auth.VkSdkCore;
import app.auth.session.ErrorLogger;
import app.auth.session.WarningLogger;
import app.wrap.TaggedHolder;
import auth.silent.AuthState;
import auth.silent.HostPackageFilter;

public final class ProviderValidator {
    public final TaggedHolder holder;
    public final Context context;
    public final AuthState authState;
    public final HostPackageFilter hostFilter;
    /** The silent-auth settings that list the provider apps (TaskCallable kind 2 asks the first); null when unset. */
    public ProviderSettings settings;

    /** Lists the components of the apps that can sign the user in silently. */
    public interface ProviderSettings {
        List<ComponentName> getComponents(boolean trustedOnly);
    }

    public ProviderValidator(TaggedHolder holder) {
        this.holder = holder;
        VkSdkCore instance = VkSdkCore.INSTANCE;
        this.context = instance.getContext();
        this.authState = instance.getSmartLockProvider().getState();
        HostPackageFilter filter;
        // With WEB this builds a WrapperHolder on the SDK context. With NONE the filter lets every
        // host through, so validateProvider never returns null in that case.
        if (instance.getTrackingProvider() != AuthServiceType.NONE) {
            filter = new WrapperHolder(this.context);
        } else {
            ErrorLogger.logError("wtf, why do use VkExternalAuthDelegate for a non external service?");
            filter = HostPackageFilter.FilterCompanion.allowAll;
        }
        this.hostFilter = filter;
    }

    /**
     * Returns the same string for an allowed provider, and null otherwise, so callers must handle
     * null.
     */
    public final String validateProvider(String provider) {
        if (this.hostFilter.isHostAllowed(provider)) {
            return provider;
        }
        WarningLogger.logWarning("User was found, but provider " + provider + " is old.");
        return null;
    }
}
