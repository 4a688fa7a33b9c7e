/*
 * Immutable pair of a city id and name, neither null; equality and hash use both.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;

// Value class for CityViewModelParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_CityViewModelParcelable extends CityViewModelParcelable {

  private final Long cityId;
  private final String cityName;

  /**
   * The null checks run in field order, so a null id is reported before the name is looked at.
   */
  $AutoValue_CityViewModelParcelable(Long cityId, String cityName) {
    if (cityId == null) {
      throw new NullPointerException("Null cityId");
    }
    this.cityId = cityId;
    if (cityName == null) {
      throw new NullPointerException("Null cityName");
    }
    this.cityName = cityName;
  }

  @Override
  public Long getCityId() {
    return cityId;
  }

  @Override
  public String getCityName() {
    return cityName;
  }

  @Override
  public String toString() {
    return "CityViewModelParcelable{"
        + "cityId=" + cityId + ", "
        + "cityName=" + cityName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CityViewModelParcelable) {
      CityViewModelParcelable that = (CityViewModelParcelable) o;
      // Long.equals compares values, not references, so two boxed ids of the same number match.
      return this.cityId.equals(that.getCityId())
          && this.cityName.equals(that.getCityName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is (1000003 ^ idHash) * 1000003 ^ nameHash in wrapping int arithmetic; a small
    // non-negative id such as 5 has a Long hash of 5.
    int h = 1;
    h *= 1000003;
    h ^= cityId.hashCode();
    h *= 1000003;
    h ^= cityName.hashCode();
    return h;
  }
}
