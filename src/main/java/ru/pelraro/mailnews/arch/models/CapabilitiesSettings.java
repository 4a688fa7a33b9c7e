/*
 * Settings object that nests CanContentSettings under "can_content" and DefaultCapsSettings under
 * "default_caps". Deserializing it through its builder makes Jackson build each nested object
 * through that type's own mapping. Serialization uses the AutoValue_CapabilitiesSettings class.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(builder = AutoValue_CapabilitiesSettings.Builder.class)
@JsonSerialize(as = AutoValue_CapabilitiesSettings.class)
public abstract class CapabilitiesSettings {
  @JsonProperty("can_content")
  public abstract CanContentSettings can_content();

  @JsonProperty("default_caps")
  public abstract DefaultCapsSettings default_caps();

  public static Builder builder() {
    return new AutoValue_CapabilitiesSettings.Builder();
  }

  public interface Builder {
    @JsonProperty("can_content")
    Builder can_content(CanContentSettings canContent);

    @JsonProperty("default_caps")
    Builder default_caps(DefaultCapsSettings defaultCaps);

    CapabilitiesSettings build();
  }
}
