/*
 * Wraps one city value in an immutable object, created through the nested Builder, whose build()
 * passes the value to a concrete subclass constructor.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.models.CityParcelable;

// Value class for GetMyCityResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetMyCityResponseWrapperParcelable extends GetMyCityResponseWrapperParcelable {

  private final CityParcelable city;

  $AutoValue_GetMyCityResponseWrapperParcelable(CityParcelable city) {
    this.city = city;
  }

  @Override
  public CityParcelable getCity() {
    return city;
  }

  @Override
  public String toString() {
    return "GetMyCityResponseWrapperParcelable{"
        + "city=" + city
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetMyCityResponseWrapperParcelable) {
      GetMyCityResponseWrapperParcelable that = (GetMyCityResponseWrapperParcelable) o;
      // A null city equals only a null city; otherwise CityParcelable's own equals decides.
      return (this.city == null ? that.getCity() == null : this.city.equals(that.getCity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs one round of multiplying by 1000003 and XORing in the city's hash, so an instance with
    // a null city hashes to 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    return h;
  }

  static final class Builder implements GetMyCityResponseWrapperParcelable.Builder {
    private CityParcelable city;

    Builder() {
    }

    /**
     * Reads the city through getCity, so building straight away yields an equal object.
     */
    private Builder(GetMyCityResponseWrapperParcelable source) {
      this.city = source.getCity();
    }

    @Override
    public GetMyCityResponseWrapperParcelable.Builder city(CityParcelable val) {
      this.city = val;
      return this;
    }

    @Override
    public GetMyCityResponseWrapperParcelable build() {
      // The city is not required; building without calling city() yields an instance whose getCity
      // returns null.
      return new AutoValue_GetMyCityResponseWrapperParcelable(this.city);
    }
  }
}
