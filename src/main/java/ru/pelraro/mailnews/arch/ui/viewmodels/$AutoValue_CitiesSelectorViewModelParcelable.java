/*
 * Immutable value holding a city list and a title, both required non-null; equals and hashCode
 * depend on both, so instances with equal lists in the same order and equal titles are
 * interchangeable.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;
import java.util.List;
import ru.pelraro.mailnews.arch.models.GeoObjectParcelable;

// Value class for CitiesSelectorViewModelParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_CitiesSelectorViewModelParcelable extends CitiesSelectorViewModelParcelable {

  /**
   * Kept as passed, not copied: later changes to the caller's list show up in getCities, equals
   * and hashCode.
   */
  private final List<GeoObjectParcelable> cities;
  private final String title;

  $AutoValue_CitiesSelectorViewModelParcelable(List<GeoObjectParcelable> cities, String title) {
    if (cities == null) {
      throw new NullPointerException("Null cities");
    }
    this.cities = cities;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
  }

  @Override
  public List<GeoObjectParcelable> getCities() {
    return cities;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return "CitiesSelectorViewModelParcelable{"
        + "cities=" + cities + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CitiesSelectorViewModelParcelable) {
      CitiesSelectorViewModelParcelable that = (CitiesSelectorViewModelParcelable) o;
      return this.cities.equals(that.getCities())
          && this.title.equals(that.getTitle());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003, wrapping on int overflow, then XORs in the next field's
    // hash, so field order matters.
    h *= 1000003;
    h ^= cities.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    return h;
  }
}
