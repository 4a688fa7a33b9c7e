/*
 * Builds a SectionConfigImpl for "search" from its "enabled" key. create fails on a null reader,
 * and an absent key gives true.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the remote "search" section: the search switch.
 */
public final class SearchConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
    @Override
    public RemoteConfigItem create(ConfigReader configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        return new SectionConfigImpl("search", configuration.getBoolean("search", "enabled", true));
    }
}
