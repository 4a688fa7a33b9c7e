package app.remoteconfig;

import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the remote "dorrara" section the web page reads: the appBridge object is handed to the page
 * unless the config turns it off; web debugging is forced only when the config says so.
 */
public final class DorraRaConfigImpl implements WebFeatureFlags {
    public final boolean enabled;
    public final boolean jsBridgeEnabled;
    public final boolean webDebugForced;

    public DorraRaConfigImpl(boolean jsBridgeEnabled, boolean webDebugForced, boolean enabled) {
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

    public static final class DorraRaConfigFactory implements RemoteConfigItemFactory {
        @Override
        public app.config.RemoteConfigItem create(ConfigReader configuration) {
            Intrinsics.checkNotNullParameter(configuration, "configuration");
            return new DorraRaConfigImpl(
                configuration.getBoolean("dorrara", "is_js_bridge_enabled", true),
                configuration.getBoolean("dorrara", "is_web_debug_forced", false),
                configuration.getBoolean("dorrara", "enabled", true)
            );
        }
    }
}
