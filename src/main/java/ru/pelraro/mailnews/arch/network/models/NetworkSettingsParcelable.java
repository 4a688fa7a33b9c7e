/*
 * Describes an account, application, platform and token record with nested InnerSetting values and
 * a status. Unlike the other wrappers it is also serialized: @JsonSerialize(as=...) makes Jackson
 * write the generated class, whose overriding accessors carry the @JsonProperty names, so the same
 * keys are used in both directions. Reading goes through the builder and build().
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.models.InnerSetting;

@AutoValue
@JsonSerialize(as = AutoValue_NetworkSettingsParcelable.class)
@JsonDeserialize(builder = AutoValue_NetworkSettingsParcelable.Builder.class)
public abstract class NetworkSettingsParcelable implements Parcelable {

    @JsonProperty("account")
    public abstract String account();

    @JsonProperty("application")
    public abstract String application();

    @JsonProperty("platform")
    public abstract String platform();

    @JsonProperty("token")
    public abstract String token();

    @JsonProperty("settings")
    public abstract InnerSetting settings();

    /**
     * status is a primitive int, so it can never be null; it is still required, and build() throws
     * IllegalStateException if no status was set.
     */
    @JsonProperty("status")
    public abstract int status();

    public static Builder builder() {
        return new AutoValue_NetworkSettingsParcelable.Builder();
    }


    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("account")
        Builder account(String account);

        @JsonProperty("application")
        Builder application(String application);

        @JsonProperty("platform")
        Builder platform(String platform);

        @JsonProperty("token")
        Builder token(String token);

        @JsonProperty("settings")
        Builder settings(InnerSetting settings);

        @JsonProperty("status")
        Builder status(int status);

        NetworkSettingsParcelable build();
    }

}
