/*
 * Reads the "push" section's "enabled" key into a SectionConfigImpl named "push". A missing key
 * yields true, so notifications stay on unless the remote config turns them off.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the remote "push" section: the push notifications switch.
 */
public final class NotifConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
    @Override
    public RemoteConfigItem create(ConfigReader configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        return new SectionConfigImpl("push", configuration.getBoolean("push", "enabled", true));
    }
}
