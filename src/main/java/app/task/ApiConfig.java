package app.task;

/**
 * The host the super app kit and sign-in talk to; SetVkHostAction changes it and keeps it in the
 * preferences, SuperAppConfig reads the stored one back at start.
 */
public final class ApiConfig {
    public static volatile String host = "vk.com";

    private ApiConfig() {
    }
}
