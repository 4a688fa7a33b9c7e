/*
 * Settings object holding a geo id and a list of user rubric ids. Jackson reads it through the
 * builder named in @JsonDeserialize, whose setters carry the same JSON names as the getters so the
 * data round-trips, and writes it as the AutoValue_CanContentSettings class.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

@JsonDeserialize(builder = AutoValue_CanContentSettings.Builder.class)
@JsonSerialize(as = AutoValue_CanContentSettings.class)
public abstract class CanContentSettings {
  @JsonProperty("geo_id")
  public abstract Long geo_id();

  @JsonProperty("user_rubrics")
  public abstract List<Long> user_rubrics();

  public static Builder builder() {
    return new AutoValue_CanContentSettings.Builder();
  }

  public interface Builder {
    @JsonProperty("geo_id")
    Builder geo_id(Long geoId);

    @JsonProperty("user_rubrics")
    Builder user_rubrics(List<Long> userRubrics);

    CanContentSettings build();
  }
}
