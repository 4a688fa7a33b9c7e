package app.task;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to a full address (not an API method): the url, the form params in the order they were
 * added, and whether the signed-in access token goes with it. Built with Builder.
 */
public final class ApiRequestSpec {
    public final String url;
    public final Map<String, String> params;
    public final boolean requiresAuth;

    public ApiRequestSpec(Builder builder) {
        this.url = builder.url;
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(builder.params));
        this.requiresAuth = builder.requiresAuth;
    }

    public static final class Builder {
        public String url;
        public boolean requiresAuth = true;
        public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

        /** Adds a param; a null value is left out, a repeated name replaces the earlier value. */
        public Builder add(String name, String value) {
            if (value != null) {
                params.put(name, value);
            }
            return this;
        }
    }
}
