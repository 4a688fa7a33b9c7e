package app.remoteconfig;

import app.config.RemoteConfigItem;

/**
 * The "auth" section: whether login is required and sign-in allowed.
 */
public interface AuthConfig extends RemoteConfigItem {
    boolean isLoginRequired();

    boolean isSignInAllowed();
}
