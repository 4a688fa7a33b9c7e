/*
 * Stores the notifPermRequest section: a show period in seconds and an enabled flag. Both are read
 * by the nested factory from ConfigReader, with defaults of thirty days and true.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NotifPermRequestConfigImpl implements NotifPermRequestConfig {
    public final long showPeriod;
    public final boolean enabled;

    public NotifPermRequestConfigImpl(long showPeriod, boolean enabled) {
        Map<String, RemoteConfigItem.RemoteConfigItemValue<?>> items = new LinkedHashMap<>();
        this.showPeriod = showPeriod;
        // The default is 60 × 60 × 24 × 30 = 2,592,000 seconds, or thirty days. The long casts
        // keep the product in long arithmetic, and the factory uses the same expression.
        items.put("show_period", new RemoteConfigItem.RemoteConfigItemValue<>("show_period", showPeriod, (long) 60 * (long) 60 * (long) 24 * (long) 30));

        this.enabled = enabled;
        items.put("enabled", new RemoteConfigItem.RemoteConfigItemValue<>("enabled", enabled, true));
    }

    /**
     * @return section identifier in schema
     */
    @Override
    public String getSectionName() {
        return "notifPermRequest";
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public long getShowPeriod() {
        return this.showPeriod;
    }

    /**
     * Builds the config from the notifPermRequest section; configuration must be non-null.
     */
    public static final class NotifPermRequestConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
        @Override
        public RemoteConfigItem create(ConfigReader configuration) {
            Intrinsics.checkNotNullParameter(configuration, "configuration");
            return new NotifPermRequestConfigImpl(
                configuration.getLong("notifPermRequest", "show_period", (long) 60 * (long) 60 * (long) 24 * (long) 30),
                configuration.getBoolean("notifPermRequest", "enabled", true)
            );
        }
    }
}
