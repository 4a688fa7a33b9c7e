package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * The "filter_rubrics" section: its enabled flag and the rules JSON (rubric ids to hide); off with
 * no rules when the config has no value.
 */
public final class FilterRubricsConfigImpl implements FilterRubricsConfig {
    public final boolean enabled;
    public final String rules;

    public FilterRubricsConfigImpl(boolean enabled, String rules) {
        this.enabled = enabled;
        this.rules = rules;
    }

    @Override
    public String getSectionName() {
        return "filter_rubrics";
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String getRules() {
        return this.rules;
    }

    public static final class FilterRubricsConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
        @Override
        public RemoteConfigItem create(ConfigReader configuration) {
            Intrinsics.checkNotNullParameter(configuration, "configuration");
            return new FilterRubricsConfigImpl(configuration.getBoolean("filter_rubrics", "enabled", false),
                    configuration.getString("filter_rubrics", "rules", "{}"));
        }
    }
}
