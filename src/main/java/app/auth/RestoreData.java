package app.auth;

/**
 * What the account restore screen is opened with.
 */
public final class RestoreData {
}
