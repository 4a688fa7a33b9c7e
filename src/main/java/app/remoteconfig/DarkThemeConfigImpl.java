package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import app.font.e_2;

/**
 * The "dark_theme" section: the feature switch, whether forcing the web pages dark is disabled and
 * whether the night mode is handed to the site's pages as a cookie.
 */
public final class DarkThemeConfigImpl implements RemoteConfigFlags {
    public final boolean forceDarkDisabled;
    public final boolean cookieSyncEnabled;
    public final boolean enabled;

    public DarkThemeConfigImpl(boolean forceDarkDisabled, boolean cookieSyncEnabled, boolean enabled) {
        this.forceDarkDisabled = forceDarkDisabled;
        this.cookieSyncEnabled = cookieSyncEnabled;
        this.enabled = enabled;
    }

    @Override
    public String getSectionName() {
        return "dark_theme";
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isForceDarkDisabled() {
        return this.forceDarkDisabled;
    }

    @Override
    public boolean isCookieSyncEnabled() {
        return this.cookieSyncEnabled;
    }

    public static final class DarkThemeConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
        @Override
        public RemoteConfigItem create(ConfigReader configuration) {
            e_2.g(configuration, "configuration");
            return new DarkThemeConfigImpl(
                configuration.getBoolean("dark_theme", "force_dark_disabled", false),
                configuration.getBoolean("dark_theme", "cookie_sync_enabled", false),
                configuration.getBoolean("dark_theme", "enabled", true)
            );
        }
    }
}
