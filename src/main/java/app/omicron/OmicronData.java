/*
 * Holds one loaded payload, made through Builder: version, appId, headers and typed extras; an
 * empty build is the fallback the loaders return when storage has nothing.
 */
package app.omicron;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class OmicronData {
    public final Map<String, Object> extras;
    public final String appId;
    public final Map<String, String> headers;
    public final Integer version;

    public OmicronData(app.omicron.OmicronData.Builder builder) {
        version = builder.version;
        appId = builder.appId;
        // Takes the builder's own map, so putExtra after build() also changes this object.
        extras = builder.extras;
        headers = builder.headers;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Read-only view, or null when no headers were set; the public headers field itself stays
     * writable.
     */
    public Map<String, String> getHeaders() {
        return headers != null ? Collections.unmodifiableMap(headers) : null;
    }

    public static final class Builder {
        public Integer version;
        public String appId;
        public Map<String, String> headers;
        public final Map<String, Object> extras = new HashMap<>();

        public Builder() {
        }

        public Builder putExtra(String key, Object value) {
            // Accepts only String, Number and Boolean values; a null value fails all three checks
            // and then throws NullPointerException on value.getClass().
            if (!(value instanceof String) &&
                    !(value instanceof Number) &&
                    !(value instanceof Boolean)) {
                throw new IllegalArgumentException((new StringBuilder()).append("Value of type ").
                        append(value.getClass()).append(" not supported").toString());
            } else {
                extras.put(key, value);
                return this;
            }
        }

        public OmicronData build() {
            return new OmicronData(this);
        }
    }
}
