/*
 * Reads the "auth" feature config: each check is true only when the feature is enabled and its own
 * flag, login required or sign-in allowed, is set too.
 */
package ru.pelraro.mailnews.featurecontrollers;

import core.FeatureController;

import app.executor.AppExecutor;

import app.remoteconfig.AuthConfig;

public final class AuthFeatureController extends FeatureController {

    public AuthFeatureController(AppExecutor featureConfigs) {
        super(featureConfigs.feature("auth"));
    }

    public final boolean isAuthEnabled() {
        return ((AuthConfig) this.config).isEnabled() && ((AuthConfig) this.config).isLoginRequired();
    }

    public final boolean isAuthSignInEnabled() {
        return ((AuthConfig) this.config).isEnabled() && ((AuthConfig) this.config).isSignInAllowed();
    }
}
