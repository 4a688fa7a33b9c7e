/*
 * Describes a city as an immutable value with an optional name, id, country id and state id,
 * mapped to the JSON keys name, id, country_id and state_id. Values go in through the nested
 * Builder and reach the private constructor only via build, so nothing is validated and any unset
 * field stays null. equals and hashCode cover all four values null-safely, and Long values compare
 * by number through Long.equals.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_MyCity extends MyCity {

  private final String name;

  private final Long id;

  private final Long countryId;

  private final Long stateId;

  private AutoValue_MyCity(
      @Nullable String name,
      @Nullable Long id,
      @Nullable Long countryId,
      @Nullable Long stateId) {
    this.name = name;
    this.id = id;
    this.countryId = countryId;
    this.stateId = stateId;
  }

  @JsonProperty("name")
  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @JsonProperty("id")
  @Nullable
  @Override
  public Long getId() {
    return id;
  }

  /**
   * The getter name is camelCase while the JSON key is country_id. Renaming the getter leaves the
   * wire name unchanged; changing the annotation changes it.
   */
  @JsonProperty("country_id")
  @Nullable
  @Override
  public Long getCountryId() {
    return countryId;
  }

  @JsonProperty("state_id")
  @Nullable
  @Override
  public Long getStateId() {
    return stateId;
  }

  @Override
  public String toString() {
    return "MyCity{"
        + "name=" + name + ", "
        + "id=" + id + ", "
        + "countryId=" + countryId + ", "
        + "stateId=" + stateId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MyCity) {
      MyCity that = (MyCity) o;
      // A null field matches only a null on the other side. A null id against an id of 5 is
      // unequal, and two cities with all four values null are equal.
      return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
          && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
          && ((this.countryId == null) ? (that.getCountryId() == null) : this.countryId.equals(that.getCountryId()))
          && ((this.stateId == null) ? (that.getStateId() == null) : this.stateId.equals(that.getStateId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash applies the same multiply-by-1000003-then-XOR fold over name, id, countryId and
    // stateId in that order. A null field adds 0 after its multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (countryId == null) ? 0 : this.countryId.hashCode();
    h$ *= 1000003;
    h$ ^= (stateId == null) ? 0 : this.stateId.hashCode();
    return h$;
  }

  /**
   * Every field starts null and build passes whatever is set, so calling build with no setter
   * calls yields a city whose four getters all return null.
   */
  static final class Builder implements MyCity.Builder {
    private String name;
    private Long id;
    private Long countryId;
    private Long stateId;
    Builder() {
    }
    @Override
    public MyCity.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public MyCity.Builder id(@Nullable Long id) {
      this.id = id;
      return this;
    }
    @Override
    public MyCity.Builder countryId(@Nullable Long countryId) {
      this.countryId = countryId;
      return this;
    }
    @Override
    public MyCity.Builder stateId(@Nullable Long stateId) {
      this.stateId = stateId;
      return this;
    }
    @Override
    public MyCity build() {
      return new AutoValue_MyCity(
          this.name,
          this.id,
          this.countryId,
          this.stateId);
    }
  }

}
