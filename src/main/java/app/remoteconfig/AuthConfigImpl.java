/*
 * Carries the three flags of the remote "auth" section. The nested factory reads them from a
 * ConfigReader, and each getter returns its field unchanged, with isEnabled reporting the
 * section's own enabled key.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * The remote "auth" section (AuthFeatureController's): sign-in is offered and login asked only
 * where the config turns them on; off when the config has no value.
 */
public final class AuthConfigImpl implements AuthConfig {
    public final boolean enabled;
    public final boolean loginRequired;
    public final boolean signInAllowed;

    public AuthConfigImpl(boolean enabled, boolean loginRequired, boolean signInAllowed) {
        this.enabled = enabled;
        this.loginRequired = loginRequired;
        this.signInAllowed = signInAllowed;
    }

    @Override
    public String getSectionName() {
        return "auth";
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isLoginRequired() {
        return this.loginRequired;
    }

    @Override
    public boolean isSignInAllowed() {
        return this.signInAllowed;
    }

    public static final class AuthConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
        @Override
        public RemoteConfigItem create(ConfigReader configuration) {
            // A null reader fails here, before any key is read.
            Intrinsics.checkNotNullParameter(configuration, "configuration");
            // Each of enabled, login_required and sign_in_allowed defaults to false, so a config
            // with no auth section yields a section that is disabled and asks for nothing.
            return new AuthConfigImpl(configuration.getBoolean("auth", "enabled", false),
                    configuration.getBoolean("auth", "login_required", false),
                    configuration.getBoolean("auth", "sign_in_allowed", false));
        }
    }
}
