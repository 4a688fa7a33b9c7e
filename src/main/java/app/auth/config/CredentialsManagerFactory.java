/*
 * Produces the value for AuthConfigHolder's lazy credentials manager. It reads the held config and
 * runs the config's optional credentialsManager factory.
 */
package app.auth.config;

import app.auth.session.WarningLogger;

import app.credentials.CredentialsManager;

import kotlin.jvm.internal.Intrinsics;

import rs.a_2;

import ss.m_2;

public final class CredentialsManagerFactory extends m_2
implements a_2 {

    public static final CredentialsManagerFactory INSTANCE = new CredentialsManagerFactory();

    public CredentialsManagerFactory() {
        super(0);
    }

    // Builds the credentials manager from the configured factory, if any.
    @Override
    public final Object invoke() {
        AuthConfig iframeSettings = AuthConfigHolder.config;
        // If `config` was never set, the call below throws an uninitialized-property exception
        // instead of returning.
        if (iframeSettings != null) {
            a_2 function0 = iframeSettings.credentialsManager;
            // With no factory configured, this yields null, which is logged and returned. The lazy
            // holder then keeps that null.
            CredentialsManager credentialsManager = (CredentialsManager) (function0 != null ? function0.invoke() : null);
            WarningLogger.logWarning("VkCredentialsManager: " + credentialsManager);
            return credentialsManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("config");
        throw null;
    }
}
