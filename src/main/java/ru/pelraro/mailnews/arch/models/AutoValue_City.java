/*
 * Immutable city entry with three required values (a name, an id and a list view type) and
 * optional country, region and query strings that may be null. The nested Builder collects values
 * through chained setters. Required setters throw NullPointerException on null, while optional
 * ones accept it, and build() checks that all three required values were supplied before calling
 * the private constructor. equals, hashCode and toString cover all six values, and two null
 * optionals count as equal.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import ru.pelraro.mailnews.arch.ui.adapters.viewtypes.ItemViewType;

final class AutoValue_City extends City {

  private final String cityName;

  private final String countryName;

  private final Long id;

  private final String regionName;

  private final String query;

  private final ItemViewType itemViewType;

  /**
   * Only build() calls this; the nullable parameters pass through untouched, so null is a legal
   * stored state for countryName, regionName and query.
   */
  private AutoValue_City(
      String cityName,
      @Nullable String countryName,
      Long id,
      @Nullable String regionName,
      @Nullable String query,
      ItemViewType itemViewType) {
    this.cityName = cityName;
    this.countryName = countryName;
    this.id = id;
    this.regionName = regionName;
    this.query = query;
    this.itemViewType = itemViewType;
  }

  @Override
  public String getCityName() {
    return cityName;
  }

  @Nullable
  @Override
  public String getCountryName() {
    return countryName;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Nullable
  @Override
  public String getRegionName() {
    return regionName;
  }

  @Nullable
  @Override
  public String getQuery() {
    return query;
  }

  @Override
  public ItemViewType getItemViewType() {
    return itemViewType;
  }

  @Override
  public String toString() {
    return "City{"
        + "cityName=" + cityName + ", "
        + "countryName=" + countryName + ", "
        + "id=" + id + ", "
        + "regionName=" + regionName + ", "
        + "query=" + query + ", "
        + "itemViewType=" + itemViewType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof City) {
      City that = (City) o;
      // Compares against any City through its getters. Optional strings use a null-safe
      // comparison, while required fields are dereferenced directly because the builder never lets
      // them be null.
      return (this.cityName.equals(that.getCityName()))
           && (this.countryName == null ? that.getCountryName() == null : this.countryName.equals(that.getCountryName()))
           && (this.id.equals(that.getId()))
           && (this.regionName == null ? that.getRegionName() == null : this.regionName.equals(that.getRegionName()))
           && (this.query == null ? that.getQuery() == null : this.query.equals(that.getQuery()))
           && (this.itemViewType.equals(that.getItemViewType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.cityName.hashCode();
    h *= 1000003;
    // A null optional contributes 0, leaving the running hash at its multiplied value; for
    // example, a missing countryName makes this step just h * 1000003.
    h ^= (countryName == null) ? 0 : this.countryName.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= (regionName == null) ? 0 : this.regionName.hashCode();
    h *= 1000003;
    h ^= (query == null) ? 0 : this.query.hashCode();
    h *= 1000003;
    h ^= this.itemViewType.hashCode();
    return h;
  }

  /**
   * Mutable and reusable: build() does not clear it, so calling build() again yields another
   * instance from the current values.
   */
  static final class Builder implements City.Builder {
    private String cityName;
    private String countryName;
    private Long id;
    private String regionName;
    private String query;
    private ItemViewType itemViewType;
    Builder() {
    }
    @Override
    public City.Builder cityName(String cityName) {
      if (cityName == null) {
        throw new NullPointerException("Null cityName");
      }
      this.cityName = cityName;
      return this;
    }
    /**
     * Optional value, so null is stored as is; calling it again overwrites the earlier value,
     * including replacing a string with null.
     */
    @Override
    public City.Builder countryName(@Nullable String countryName) {
      this.countryName = countryName;
      return this;
    }
    @Override
    public City.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public City.Builder regionName(@Nullable String regionName) {
      this.regionName = regionName;
      return this;
    }
    @Override
    public City.Builder query(@Nullable String query) {
      this.query = query;
      return this;
    }
    @Override
    public City.Builder itemViewType(ItemViewType itemViewType) {
      if (itemViewType == null) {
        throw new NullPointerException("Null itemViewType");
      }
      this.itemViewType = itemViewType;
      return this;
    }
    @Override
    public City build() {
      // Only the three required properties are checked; a builder given just cityName fails with
      // "Missing required properties: id itemViewType".
      String missing = "";
      if (this.cityName == null) {
        missing += " cityName";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.itemViewType == null) {
        missing += " itemViewType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_City(
          this.cityName,
          this.countryName,
          this.id,
          this.regionName,
          this.query,
          this.itemViewType);
    }
  }

}
