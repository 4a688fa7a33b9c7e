package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the remote "geo" section: its enabled flag lets the onboarding ask for the location to pick the city; off when the config has no value.
 */
public final class CityConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
    @Override
    public RemoteConfigItem create(ConfigReader configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        return new SectionConfigImpl("geo", configuration.getBoolean("geo", "enabled", false));
    }
}
