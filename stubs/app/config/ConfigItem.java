// Stand-in for the superapp API SDK's answer of a config value (recovered name app.config.ConfigItem): the SDK's DTOs can't be
// had; read from the answer's JSON by Gson, it carries no fields.
package app.config;

public final class ConfigItem {
}
