package app.auth;

/**
 * The analytics the host app hands the sign-in screens (AuthConfig.analytics, read back through
 * AuthConfigHolder.getAnalytics()); the screens only pass it on.
 */
public interface AuthAnalytics {
}
