package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import app.font.e_2;

/**
 * The "dorrara" section: whether the web page gets the appBridge object and whether web debugging
 * is forced on; both off unless the section turns them on.
 */
public final class WebFeatureFlagsImpl implements WebFeatureFlags {
    public final boolean jsBridgeEnabled;
    public final boolean webDebugForced;
    public final boolean enabled;

    public WebFeatureFlagsImpl(boolean jsBridgeEnabled, boolean webDebugForced, boolean enabled) {
        this.jsBridgeEnabled = jsBridgeEnabled;
        this.webDebugForced = webDebugForced;
        this.enabled = enabled;
    }

    @Override
    public String getSectionName() {
        return "dorrara";
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isJsBridgeEnabled() {
        return this.jsBridgeEnabled;
    }

    @Override
    public boolean isWebDebugForced() {
        return this.webDebugForced;
    }

    public static final class WebFeatureFlagsFactory implements RemoteConfigItem.RemoteConfigItemFactory {
        @Override
        public RemoteConfigItem create(ConfigReader configuration) {
            e_2.g(configuration, "configuration");
            return new WebFeatureFlagsImpl(
                configuration.getBoolean("dorrara", "js_bridge_enabled", false),
                configuration.getBoolean("dorrara", "web_debug_forced", false),
                configuration.getBoolean("dorrara", "enabled", true)
            );
        }
    }
}
