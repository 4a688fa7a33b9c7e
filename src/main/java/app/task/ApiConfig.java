package app.task;

/**
 * The hosts the kit builds its API and web URLs on. host starts as the default host the code
 * compares against ("vk.com") and is replaced by the stored host (SuperAppConfig) or a host set at
 * run time (SetVkHostAction).
 */
public final class ApiConfig {

    public static volatile String host = "vk.com";

    public static volatile String domain = "vk.com";

    public static volatile String baseDomain = "vk.com";

    public static volatile String apiHost = "localhost:8080";

    private ApiConfig() {
    }
}
