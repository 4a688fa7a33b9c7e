/*
 * Immutable settings record that Jackson both reads and writes: reading goes through the generated
 * builder, and writing uses the generated class, with keys taken from the @JsonProperty names on
 * the accessors.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonSerialize(as = AutoValue_InnerSetting.class)
@JsonDeserialize(builder = AutoValue_InnerSetting.Builder.class)
public abstract class InnerSetting {

    @JsonProperty("client_time_zone")
    public abstract String client_time_zone();

    /**
     * A primitive int has no null state, but the AutoValue builder still needs it set, so a
     * missing key makes build() fail.
     */
    @JsonProperty("settings_version")
    public abstract int settings_version();

    /**
     * client and capabilities are required nested settings, and the generated setters reject null
     * for either.
     */
    @JsonProperty("client")
    public abstract ClientSettings client();

    @JsonProperty("capabilities")
    public abstract CapabilitiesSettings capabilities();

    public static Builder builder() {
        return new AutoValue_InnerSetting.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("client_time_zone")
        Builder client_time_zone(String client_time_zone);

        @JsonProperty("settings_version")
        Builder settings_version(int settings_version);

        @JsonProperty("client")
        Builder client(ClientSettings client);

        @JsonProperty("capabilities")
        Builder capabilities(CapabilitiesSettings capabilities);

        InnerSetting build();

    }
}
