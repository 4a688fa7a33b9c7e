/*
 * Describes the settings payload exchanged with the server as an immutable value: status, account,
 * token, application, platform and a nested InnerSetting. Jackson writes it through the
 * AutoValue_NetworkSettings implementation and reads it back through that class's Builder. For
 * that reason the JSON key named on each getter has to match the key on the matching Builder
 * method.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import ru.pelraro.mailnews.arch.models.InnerSetting;

@JsonSerialize(as = AutoValue_NetworkSettings.class)
@JsonDeserialize(builder = AutoValue_NetworkSettings.Builder.class)
public abstract class NetworkSettings {

    @JsonProperty("status")
    public abstract int status();

    @JsonProperty("account")
    public abstract String account();

    @JsonProperty("token")
    public abstract String token();

    @JsonProperty("application")
    public abstract String application();

    @JsonProperty("platform")
    public abstract String platform();

    @JsonProperty("settings")
    public abstract InnerSetting settings();

    /**
     * Entry point for building an instance in code; Jackson fills this same Builder when it reads
     * JSON.
     */
    public static Builder builder() {
        return new AutoValue_NetworkSettings.Builder();
    }

    public interface Builder {
        @JsonProperty("status")
        Builder status(int status);

        @JsonProperty("account")
        Builder account(String account);

        @JsonProperty("token")
        Builder token(String token);

        @JsonProperty("application")
        Builder application(String application);

        @JsonProperty("platform")
        Builder platform(String platform);

        @JsonProperty("settings")
        Builder settings(InnerSetting s);

        NetworkSettings build();
    }
}
