/*
 * Carries the remote "custom_tls" section. A nested factory reads enabled, use_vk_trust_manager
 * and vk_domains from a ConfigReader, and the getters return those fields unchanged.
 */
package app.remoteconfig;

import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the remote "custom_tls" section MainActivity stores for TlsConfig: the custom trust set-up
 * switch, the VK trust manager switch and the pinned VK domains; off and empty by default.
 */
public final class CustomTlsConfigImpl implements RemoteConfig {
    public final boolean enabled;
    public final boolean useVkTrustManager;
    public final String vkDomains;

    public CustomTlsConfigImpl(boolean enabled, boolean useVkTrustManager, String vkDomains) {
        this.enabled = enabled;
        this.useVkTrustManager = useVkTrustManager;
        this.vkDomains = vkDomains;
    }

    @Override
    public String getSectionName() {
        return "custom_tls";
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns the same enabled field as isEnabled, so the section switch and the TLS switch cannot
     * differ.
     */
    @Override
    public boolean isTlsEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isUseVkTrustManager() {
        return this.useVkTrustManager;
    }

    @Override
    public String getVkDomains() {
        // The domains stay one string exactly as configured; nothing here splits or checks them.
        return this.vkDomains;
    }

    public static final class CustomTlsConfigFactory implements RemoteConfigItemFactory {
        @Override
        public app.config.RemoteConfigItem create(ConfigReader configuration) {
            // A null reader fails here, before any key is read.
            Intrinsics.checkNotNullParameter(configuration, "configuration");
            // Argument order follows the constructor: enabled, then the trust manager switch, then
            // the domains. Swapping the two booleans would still compile.
            return new CustomTlsConfigImpl(
                configuration.getBoolean("custom_tls", "enabled", false),
                configuration.getBoolean("custom_tls", "use_vk_trust_manager", false),
                configuration.getString("custom_tls", "vk_domains", "")
            );
        }
    }
}
