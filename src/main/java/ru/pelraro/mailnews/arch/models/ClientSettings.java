/*
 * Client description holding the device model, the OS version and a version string as three string
 * fields. Jackson builds it through the builder, whose setters carry the same JSON names as the
 * getters, and serializes it as the AutoValue_ClientSettings class.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(builder = AutoValue_ClientSettings.Builder.class)
@JsonSerialize(as = AutoValue_ClientSettings.class)
public abstract class ClientSettings {
  @JsonProperty("model_number")
  public abstract String model_number();

  @JsonProperty("os_version")
  public abstract String os_version();

  @JsonProperty("version")
  public abstract String version();

  public static Builder builder() {
    return new AutoValue_ClientSettings.Builder();
  }

  public interface Builder {
    @JsonProperty("model_number")
    Builder model_number(String modelNumber);

    @JsonProperty("os_version")
    Builder os_version(String osVersion);

    @JsonProperty("version")
    Builder version(String version);

    ClientSettings build();
  }
}
