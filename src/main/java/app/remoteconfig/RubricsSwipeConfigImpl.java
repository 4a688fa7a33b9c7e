/*
 * Holds the rubrics_swipe section: an enabled flag, a custom-sensitivity flag and a sensitivity
 * level, read by the nested factory with defaults true, true and 4. The interface getters are
 * derived from these fields. Swiping follows enabled, and the sensitivity counts as active only
 * when both flags are set.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RubricsSwipeConfigImpl implements RubricsSwipeConfig {
    public final int sensitive;
    public final boolean customSensitiveEnabled;
    public final boolean enabled;

    /**
     * Arguments arrive in the order the factory reads them: custom flag, then level, then enabled.
     */
    public RubricsSwipeConfigImpl(boolean customSensitiveEnabled, int sensitive, boolean enabled) {
        Map<String, RemoteConfigItem.RemoteConfigItemValue<?>> items = new LinkedHashMap<>();
        this.customSensitiveEnabled = customSensitiveEnabled;
        items.put("is_custom_sensitive_enabled", new RemoteConfigItem.RemoteConfigItemValue<>("is_custom_sensitive_enabled", customSensitiveEnabled, true));

        this.sensitive = sensitive;
        items.put("sensitive", new RemoteConfigItem.RemoteConfigItemValue<>("sensitive", sensitive, 4));

        this.enabled = enabled;
        items.put("enabled", new RemoteConfigItem.RemoteConfigItemValue<>("enabled", enabled, true));
    }

    /**
     * @return section identifier in schema
     */
    @Override
    public String getSectionName() {
        return "rubrics_swipe";
    }

    @Override
    public boolean isSwipeEnabled() {
        return isEnabled();
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isSensitiveActive() {
        // Turning the whole section off also turns the custom sensitivity off; for example,
        // enabled false with custom true gives false.
        return isEnabled() && isCustomSensitiveEnabled();
    }

    @Override
    public int getSensitive() {
        // The level is returned even when isSensitiveActive is false, so by default it is 4
        // whatever the flags say.
        return getSensitiveLevel();
    }

    public int getSensitiveLevel() {
        return this.sensitive;
    }

    public boolean isCustomSensitiveEnabled() {
        return this.customSensitiveEnabled;
    }

    public static final class RubricsSwipeConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
        @Override
        public RemoteConfigItem create(ConfigReader configuration) {
            Intrinsics.checkNotNullParameter(configuration, "configuration");
            return new RubricsSwipeConfigImpl(
                configuration.getBoolean("rubrics_swipe", "is_custom_sensitive_enabled", true),
                configuration.getInt("rubrics_swipe", "sensitive", 4),
                configuration.getBoolean("rubrics_swipe", "enabled", true)
            );
        }
    }
}
