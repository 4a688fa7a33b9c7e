package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import app.font.e_2;

/**
 * Builds the remote "push" section: the push notifications switch.
 */
public final class NotifConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
    @Override
    public RemoteConfigItem create(ConfigReader configuration) {
        e_2.g(configuration, "configuration");
        return new SectionConfigImpl("push", configuration.getBoolean("push", "enabled", true));
    }
}
