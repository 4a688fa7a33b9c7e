package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import app.font.e_2;

/**
 * Builds the remote "news" section: the news feed switch.
 */
public final class NewsConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
    @Override
    public RemoteConfigItem create(ConfigReader configuration) {
        e_2.g(configuration, "configuration");
        return new SectionConfigImpl("news", configuration.getBoolean("news", "enabled", true));
    }
}
