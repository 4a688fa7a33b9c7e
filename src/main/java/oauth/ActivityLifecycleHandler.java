package oauth;

/**
 * The outside services a user can sign in with (OAuth). Travels by name (OAuthRouterInfo);
 * OAuthServiceRegistry names the SDK class that makes each one available.
 */
public enum ActivityLifecycleHandler {
    MAILRU,
    OK,
    ESIA,
    FAKE_VK,
    SBER
}
