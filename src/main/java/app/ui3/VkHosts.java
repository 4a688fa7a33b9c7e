package app.ui3;

import app.task.ApiConfig;

import java.util.regex.Pattern;

/**
 * The hosts of the API's site that open in the app's own browser: the API host (ApiConfig.host, as
 * set when the regex is first read) and its subdomains.
 */
public final class VkHosts {
    public static final VkHosts INSTANCE = new VkHosts();

    public static final kotlin.Lazy<zs.g_2> hostRegex =
            kotlin.LazyKt.lazy(() -> new zs.g_2("^(.+\\.)?" + Pattern.quote(ApiConfig.host) + "$"));

    private VkHosts() {
    }
}
