package app.account;

/** Dependencies.tokenStore. */
public interface SettingsProvider {
}
