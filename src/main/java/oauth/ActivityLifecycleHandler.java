package oauth;

/**
 * The outside services a user can sign in with (OAuth). Travels by name (OAuthRouterInfo);
 * OAuthServiceRegistry names the SDK class that makes each one available. The sign-in component's OAuth launcher
 * lists GOOGLE and FAKE_VK by default (AuthComponent.AuthComponentBuilder).
 */
public enum ActivityLifecycleHandler {
    GOOGLE,
    MAILRU,
    OK,
    ESIA,
    FAKE_VK,
    SBER;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The service of that name (as OAuthRouterInfo carries it), or null for a name no service has. */
        public final ActivityLifecycleHandler byServiceName(String name) {
            for (ActivityLifecycleHandler service : values()) {
                if (service.name().equals(name)) {
                    return service;
                }
            }
            return null;
        }
    }
}
