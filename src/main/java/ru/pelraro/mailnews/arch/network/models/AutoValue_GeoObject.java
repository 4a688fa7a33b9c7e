/*
 * Immutable value holding a location's city, country and region names plus a numeric id, all four
 * required and never null. Instances come only from the nested Builder: each setter rejects null
 * at once, and build() checks that every field was set before calling the private constructor.
 * Getters carry the JSON property names Jackson uses when serializing, and equals and hashCode
 * cover all four fields, so two instances with the same values behave alike as map keys or set
 * members.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_GeoObject extends GeoObject {

  /**
   * Never null once constructed, because setters refuse null and build() refuses unset fields, so
   * equals and hashCode dereference it without checks.
   */
  private final String cityName;
  private final String countryName;
  private final Long id;
  private final String regionName;

  private AutoValue_GeoObject(
      final String cityName,
      final String countryName,
      final Long id,
      final String regionName) {
    this.cityName = cityName;
    this.countryName = countryName;
    this.id = id;
    this.regionName = regionName;
  }

  @Override
  @JsonProperty("city_name")
  public String getCityName() {
    return cityName;
  }

  @Override
  @JsonProperty("country_name")
  public String getCountryName() {
    return countryName;
  }

  @Override
  @JsonProperty("id")
  public Long getId() {
    return id;
  }

  @Override
  @JsonProperty("region_name")
  public String getRegionName() {
    return regionName;
  }

  @Override
  public String toString() {
    return "GeoObject{"
        + "cityName=" + cityName + ", "
        + "countryName=" + countryName + ", "
        + "id=" + id + ", "
        + "regionName=" + regionName
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GeoObject, not only this class, and reads the other side through its getters, so
    // another implementation holding equal values compares equal.
    if (o instanceof GeoObject) {
      GeoObject that = (GeoObject) o;
      return this.cityName.equals(that.getCityName())
          && this.countryName.equals(that.getCountryName())
          && this.id.equals(that.getId())
          && this.regionName.equals(that.getRegionName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, in field order, with int
    // overflow wrapping; after the first step h is 1000003 before cityName is mixed in, so
    // swapping two field values usually changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.cityName.hashCode();
    h *= 1000003;
    h ^= this.countryName.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.regionName.hashCode();
    return h;
  }

  static final class Builder implements GeoObject.Builder {
    private String cityName;
    private String countryName;
    private Long id;
    private String regionName;

    @Override
    public GeoObject build() {
      // Names of all unset fields are gathered before throwing, so one failure reports every gap,
      // for example " cityName id" when only countryName and regionName were set.
      String missing = "";
      if (this.cityName == null) {
        missing += " cityName";
      }
      if (this.countryName == null) {
        missing += " countryName";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.regionName == null) {
        missing += " regionName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GeoObject(
          this.cityName,
          this.countryName,
          this.id,
          this.regionName);
    }

    @Override
    public GeoObject.Builder cityName(final String cityName) {
      // Failing here ties the error to the call that passed null; a builder field can therefore
      // still be null at build() only if its setter was never called.
      if (cityName == null) {
        throw new NullPointerException("Null cityName");
      }
      this.cityName = cityName;
      return this;
    }

    @Override
    public GeoObject.Builder countryName(final String countryName) {
      if (countryName == null) {
        throw new NullPointerException("Null countryName");
      }
      this.countryName = countryName;
      return this;
    }

    @Override
    public GeoObject.Builder id(final Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public GeoObject.Builder regionName(final String regionName) {
      if (regionName == null) {
        throw new NullPointerException("Null regionName");
      }
      this.regionName = regionName;
      return this;
    }
  }
}
