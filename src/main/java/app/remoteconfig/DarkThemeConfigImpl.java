package app.remoteconfig;

import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the remote "dark_theme" section the web page reads: the dark theme switch, whether forcing
 * the page dark is turned off, and whether the night mode goes to the site's pages as a cookie.
 */
public final class DarkThemeConfigImpl implements RemoteConfigFlags {
    public final boolean enabled;
    public final boolean forceDarkDisabled;
    public final boolean cookieSyncEnabled;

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

    public static final class DarkThemeConfigFactory implements RemoteConfigItemFactory {
        @Override
        public app.config.RemoteConfigItem create(ConfigReader configuration) {
            Intrinsics.checkNotNullParameter(configuration, "configuration");
            return new DarkThemeConfigImpl(
                configuration.getBoolean("dark_theme", "is_force_dark_disabled", false),
                configuration.getBoolean("dark_theme", "is_cookie_sync_enabled", true),
                configuration.getBoolean("dark_theme", "enabled", true)
            );
        }
    }
}
