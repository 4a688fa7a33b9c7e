/*
 * Turns the "gallery" section's one "enabled" key into a SectionConfigImpl named "gallery". When
 * the key is absent the section counts as on, because the default passed is true.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the remote "gallery" section: the photo gallery switch.
 */
public final class GalleryConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
    @Override
    public RemoteConfigItem create(ConfigReader configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        return new SectionConfigImpl("gallery", configuration.getBoolean("gallery", "enabled", true));
    }
}
