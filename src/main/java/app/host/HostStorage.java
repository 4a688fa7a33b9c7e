package app.host;

/** Where SuperAppConfig keeps the API host; the host itself is stored in the app.prefs2 file. */
public final class HostStorage {
}
