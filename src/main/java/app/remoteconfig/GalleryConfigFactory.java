package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import app.font.e_2;

/**
 * Builds the remote "gallery" section: the photo gallery switch.
 */
public final class GalleryConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
    @Override
    public RemoteConfigItem create(ConfigReader configuration) {
        e_2.g(configuration, "configuration");
        return new SectionConfigImpl("gallery", configuration.getBoolean("gallery", "enabled", true));
    }
}
