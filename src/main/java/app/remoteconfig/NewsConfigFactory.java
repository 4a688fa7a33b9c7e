/*
 * Maps the "news" section's "enabled" key to a SectionConfigImpl under the same name. The default
 * of true keeps the feed on when the config holds no value.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the remote "news" section: the news feed switch.
 */
public final class NewsConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
    @Override
    public RemoteConfigItem create(ConfigReader configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        return new SectionConfigImpl("news", configuration.getBoolean("news", "enabled", true));
    }
}
