/*
 * Lazy supplier for the remote config section keyed "custom_tls": invoke looks up the AppExecutor
 * in the started dependency container and asks it for that section. TlsConfig hands the shared
 * INSTANCE to a lazy delegate.
 */
package app.tls;

import app.remoteconfig.RemoteConfig;

import app.executor.AppExecutor;

import app.holder.g_2;

import rs.a_2;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

public final class CustomTlsLookup extends m_2 implements a_2 {
    public static final CustomTlsLookup INSTANCE = new CustomTlsLookup();

    public CustomTlsLookup() {
        super(0);
    }

    @Override
    public Object invoke() {
        g_2 application = mu.a_2.b;
        // Fails when the container has not been started, so invoke must only run after start-up.
        if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (RemoteConfig) ((AppExecutor) ((uu.a_2) application.a_5).d.a(Reflection.getOrCreateKotlinClass(AppExecutor.class), null, null)).getConfig("custom_tls");
    }
}
