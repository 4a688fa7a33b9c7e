/*
 * Holds a remote config whose fields are copied once from a ConfigBuilder. Any field never set on
 * the builder stays null, and rules stays empty if nothing was added.
 */
package network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.omicron.Environment;
import app.analytics.ParamsSource;

public class RemoteConfig {
    public final String condition;
    public final String label;
    public final Map<String, String> segments;
    public final Environment settings;
    public final List<ParamsSource> rules;
    public final Integer version;

    public static class ConfigBuilder {
        public String condition;
        public String label;
        public Map<String, String> segments;
        public Environment settings;
        public Integer version;
        public final List<ParamsSource> rules = new ArrayList<>();
    }

    public RemoteConfig(ConfigBuilder configBuilder) {
        this.version = configBuilder.version;
        this.condition = configBuilder.condition;
        this.segments = configBuilder.segments;
        this.settings = configBuilder.settings;
        this.label = configBuilder.label;
        // The list is the builder's own instance and segments is its own map, so later changes
        // made through the builder show up here.
        this.rules = configBuilder.rules;
    }
}
