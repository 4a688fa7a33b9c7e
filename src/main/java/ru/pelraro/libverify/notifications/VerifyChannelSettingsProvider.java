/*
 * Provides VerifyChannelSettings objects, creating a new one on every get call. The provider
 * itself is a single instance held in a nested holder class.
 */
package ru.pelraro.libverify.notifications;

import di.InstanceProvider;

public final class VerifyChannelSettingsProvider implements InstanceProvider {

    public static VerifyChannelSettingsProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override // di.InstanceProvider
    public final Object get() {
        return new VerifyChannelSettings();
    }

    /**
     * The holder is initialized on its first use, which creates the sole provider lazily; the
     * JVM's class initialization makes this thread-safe.
     */
    public static final class InstanceHolder {
        private static final VerifyChannelSettingsProvider instance = new VerifyChannelSettingsProvider();

        public static VerifyChannelSettingsProvider getInstance() {
            return instance;
        }
    }
}
