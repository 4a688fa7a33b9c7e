package app.account;

/**
 * The superapp API's settings source; SettingsHolder is the default one.
 */
public interface SettingsProvider {
}
