package app.auth;

import java.util.Collections;
import java.util.List;

import com.vk.auth.main.AuthProviders;

/**
 * The sign-in providers the auth component keeps (AuthComponent.serviceProviders). No external
 * provider is set up for this app, so the defaults are none.
 */
public final class ProviderDefaults {
    public static final Companion Companion = new Companion();

    public static final List<AuthProviders.ProviderItem> DEFAULT_PROVIDERS = Collections.emptyList();

    private ProviderDefaults() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
