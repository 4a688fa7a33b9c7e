package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import app.font.e_2;

/**
 * Builds the remote "search" section: the search switch.
 */
public final class SearchConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
    @Override
    public RemoteConfigItem create(ConfigReader configuration) {
        e_2.g(configuration, "configuration");
        return new SectionConfigImpl("search", configuration.getBoolean("search", "enabled", true));
    }
}
