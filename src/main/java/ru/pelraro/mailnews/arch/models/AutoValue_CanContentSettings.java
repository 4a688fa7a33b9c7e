/*
 * Pairs a required geo id with a required list of user rubric ids as an immutable value. Both
 * properties are rejected when null, in the constructor and in the builder setters, so equals and
 * hashCode use them without guards. The builder keeps each property until build() confirms both
 * are set and then hands them to the constructor.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.List;

// Value class for CanContentSettings: what AutoValue generates for it, written out.
final class AutoValue_CanContentSettings extends CanContentSettings {

  private final Long geo_id;
  private final List<Long> user_rubrics;

  AutoValue_CanContentSettings(Long geo_id, List<Long> user_rubrics) {
    if (geo_id == null) {
      throw new NullPointerException("Null geo_id");
    }
    this.geo_id = geo_id;
    if (user_rubrics == null) {
      throw new NullPointerException("Null user_rubrics");
    }
    // The list is kept as passed in, not copied, so equality and hash follow whatever elements it
    // holds when they are called.
    this.user_rubrics = user_rubrics;
  }

  @Override
  public Long geo_id() {
    return geo_id;
  }

  @Override
  public List<Long> user_rubrics() {
    return user_rubrics;
  }

  @Override
  public String toString() {
    return "CanContentSettings{"
        + "geo_id=" + geo_id + ", "
        + "user_rubrics=" + user_rubrics
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CanContentSettings) {
      CanContentSettings that = (CanContentSettings) o;
      // Uses List.equals, so rubric order matters and an empty list equals any other empty list.
      return this.geo_id.equals(that.geo_id())
          && this.user_rubrics.equals(that.user_rubrics());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= geo_id.hashCode();
    h *= 1000003;
    // An empty list hashes to 1 under the List contract.
    h ^= user_rubrics.hashCode();
    return h;
  }

  static final class Builder implements CanContentSettings.Builder {
    private Long geo_id;
    private List<Long> user_rubrics;

    Builder() {
    }

    /**
     * Copies both properties from an existing value, so build() succeeds at once.
     */
    private Builder(CanContentSettings source) {
      this.geo_id = source.geo_id();
      this.user_rubrics = source.user_rubrics();
    }

    @Override
    public CanContentSettings.Builder geo_id(Long geoId) {
      if (geoId == null) {
        throw new NullPointerException("Null geo_id");
      }
      this.geo_id = geoId;
      return this;
    }

    @Override
    public CanContentSettings.Builder user_rubrics(List<Long> userRubrics) {
      if (userRubrics == null) {
        throw new NullPointerException("Null user_rubrics");
      }
      this.user_rubrics = userRubrics;
      return this;
    }

    @Override
    public CanContentSettings build() {
      // With both properties unset the message is "Missing required properties: geo_id
      // user_rubrics".
      String missing = "";
      if (this.geo_id == null) {
        missing += " geo_id";
      }
      if (this.user_rubrics == null) {
        missing += " user_rubrics";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CanContentSettings(this.geo_id, this.user_rubrics);
    }
  }
}
