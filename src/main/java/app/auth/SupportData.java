package app.auth;

/**
 * What the support screen is opened with.
 */
public final class SupportData {
}
