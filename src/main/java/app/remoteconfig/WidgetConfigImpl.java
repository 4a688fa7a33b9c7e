/*
 * Holds the widget section: the page dot count, the update period in minutes and an enabled flag.
 * The nested factory reads them with defaults 6, 60 and true. It passes them in the constructor's
 * order, which differs from the order the fields are declared.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WidgetConfigImpl implements WidgetConfig {
    public final int updatePeriodMin;
    public final int dotsPerPageCount;
    public final boolean enabled;


    /**
     * No range check is applied, so a zero or negative count or period from config is stored as
     * given.
     */
    public WidgetConfigImpl(int dotsPerPageCount, int updatePeriodMin, boolean enabled) {
        Map<String, RemoteConfigItem.RemoteConfigItemValue<?>> items = new LinkedHashMap<>();
        this.dotsPerPageCount = dotsPerPageCount;
        items.put("dots_per_page_count", new RemoteConfigItem.RemoteConfigItemValue<>("dots_per_page_count", dotsPerPageCount, 6));

        this.updatePeriodMin = updatePeriodMin;
        // This default of 60 minutes matches the factory default; keep both in step when changing
        // it.
        items.put("update_period_min", new RemoteConfigItem.RemoteConfigItemValue<>("update_period_min", updatePeriodMin, 60));

        this.enabled = enabled;
        items.put("enabled", new RemoteConfigItem.RemoteConfigItemValue<>("enabled", enabled, true));
    }

    /**
     * @return section identifier in schema
     */
    @Override
    public String getSectionName() {
        return "widget";
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * How many dots should it draw
     *
     * @return dot count
     */
    @Override
    public int getDotsPerPageCount() {
        return this.dotsPerPageCount;
    }

    /**
     * @return — update period in minutes
     */
    @Override
    public int getUpdatePeriodMin() {
        return this.updatePeriodMin;
    }

    /**
     * Builds a WidgetConfigImpl from the widget section; with nothing configured, the result draws
     * 6 dots, updates every 60 minutes and is enabled.
     */
    public static final class WidgetConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
        @Override
        public RemoteConfigItem create(ConfigReader configuration) {
            Intrinsics.checkNotNullParameter(configuration, "configuration");
            return new WidgetConfigImpl(
                configuration.getInt("widget", "dots_per_page_count", 6),
                configuration.getInt("widget", "update_period_min", 60),
                configuration.getBoolean("widget", "enabled", true)
            );
        }
    }
}
