/*
 * Immutable geographic record of a Long id with city, region and country names, offering value
 * equality, a consistent hash, toString and a Builder. All four values are mandatory. Null is
 * rejected with NullPointerException at construction or in a setter, and build() throws
 * IllegalStateException naming each unset field. The constructor takes its parameters in a
 * different order from the builder's fields, so build() reorders them before calling the
 * AutoValue_GeoObjectParcelable constructor.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.utils.Constants;

// Value class for GeoObjectParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GeoObjectParcelable extends GeoObjectParcelable {

  private final String cityName;
  private final String countryName;
  private final Long id;
  private final String regionName;

  /**
   * Parameter order is cityName, countryName, id, regionName. Three of these are Strings, so
   * mixing up the city, country and region names would compile and store names in the wrong
   * fields.
   */
  $AutoValue_GeoObjectParcelable(String cityName, String countryName, Long id, String regionName) {
    if (cityName == null) {
      throw new NullPointerException("Null cityName");
    }
    this.cityName = cityName;
    if (countryName == null) {
      throw new NullPointerException("Null countryName");
    }
    this.countryName = countryName;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (regionName == null) {
      throw new NullPointerException("Null regionName");
    }
    this.regionName = regionName;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getCityName() {
    return cityName;
  }

  @Override
  public String getRegionName() {
    return regionName;
  }

  @Override
  public String getCountryName() {
    return countryName;
  }

  @Override
  public String toString() {
    return "GeoObjectParcelable{"
        + "id=" + id + ", "
        + "cityName=" + cityName + ", "
        + "regionName=" + regionName + ", "
        + "countryName=" + countryName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GeoObjectParcelable) {
      GeoObjectParcelable that = (GeoObjectParcelable) o;
      // Compares id first, then the three names, through the other object's getters. && stops at
      // the first difference.
      return this.id.equals(that.getId())
          && this.cityName.equals(that.getCityName())
          && this.regionName.equals(that.getRegionName())
          && this.countryName.equals(that.getCountryName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Applies the same multiply-by-1000003-then-XOR fold over the four fields in equals order. For
    // example, id 7 hashes to 7 and gives 1000003 ^ 7 = 1000004 after the first step.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= cityName.hashCode();
    h *= 1000003;
    h ^= regionName.hashCode();
    h *= 1000003;
    h ^= countryName.hashCode();
    return h;
  }

  static final class Builder implements GeoObjectParcelable.Builder {
    private Long id;
    private String cityName;
    private String regionName;
    private String countryName;

    Builder() {
    }

    /**
     * Seeds the builder from an existing object, so individual names can be replaced and a new
     * instance built.
     */
    private Builder(GeoObjectParcelable source) {
      this.id = source.getId();
      this.cityName = source.getCityName();
      this.regionName = source.getRegionName();
      this.countryName = source.getCountryName();
    }

    @Override
    public GeoObjectParcelable.Builder id(Long value) {
      // Refusing null here means a field is null in build() only if its setter was never called.
      if (value == null) {
        throw new NullPointerException("Null id");
      }
      this.id = value;
      return this;
    }

    @Override
    public GeoObjectParcelable.Builder cityName(String value) {
      if (value == null) {
        throw new NullPointerException("Null cityName");
      }
      this.cityName = value;
      return this;
    }

    @Override
    public GeoObjectParcelable.Builder regionName(String value) {
      if (value == null) {
        throw new NullPointerException("Null regionName");
      }
      this.regionName = value;
      return this;
    }

    @Override
    public GeoObjectParcelable.Builder countryName(String value) {
      if (value == null) {
        throw new NullPointerException("Null countryName");
      }
      this.countryName = value;
      return this;
    }

    @Override
    public GeoObjectParcelable build() {
      // With only regionName unset, the exception message is "Missing required properties:
      // regionName". With nothing set, it lists id cityName regionName countryName in that order.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.cityName == null) {
        missing += " cityName";
      }
      if (this.regionName == null) {
        missing += " regionName";
      }
      if (this.countryName == null) {
        missing += " countryName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reorders the builder's values into constructor order: cityName, countryName, id,
      // regionName.
      return new AutoValue_GeoObjectParcelable(this.cityName, this.countryName, this.id, this.regionName);
    }
  }
}
