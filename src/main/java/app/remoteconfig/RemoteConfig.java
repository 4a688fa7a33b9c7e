package app.remoteconfig;

import app.config.RemoteConfigItem;

/**
 * The "custom_tls" section: whether the custom trust set-up is on, whether it uses the VK trust
 * manager, and the pinned VK domains.
 */
public interface RemoteConfig extends RemoteConfigItem {
    boolean isTlsEnabled();

    boolean isUseVkTrustManager();

    String getVkDomains();
}
