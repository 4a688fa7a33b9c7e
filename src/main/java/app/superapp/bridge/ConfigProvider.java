/*
 * Returns settingsHost.getSettings().config, read anew on each invoke call, as a zero-argument
 * function.
 */
package app.superapp.bridge;

public final class ConfigProvider extends ss.m_2 implements rs.a_2 {
    public final SettingsHost settingsHost;

    @Override
    public final Object invoke() {
        return settingsHost.getSettings().config;
    }

    public ConfigProvider(SettingsHost settingsHost) {
        super(0);
        this.settingsHost = settingsHost;
    }
}
