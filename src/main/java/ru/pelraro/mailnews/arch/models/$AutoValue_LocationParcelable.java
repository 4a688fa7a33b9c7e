/*
 * Holds a latitude and longitude pair as non-null Double objects. Instances come from the
 * constructor or the nested Builder, whose build() refuses to finish until both coordinates are
 * set. Equality and hashing use Double.equals and Double.hashCode on both values.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.google.auto.value.AutoValue;

// Value class for LocationParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_LocationParcelable extends LocationParcelable {

  private final Double latitude;
  private final Double longitude;

  /**
   * Boxed Double lets null reach this constructor, so both arguments are checked and a
   * NullPointerException names the one that is missing.
   */
  $AutoValue_LocationParcelable(Double latitude, Double longitude) {
    if (latitude == null) {
      throw new NullPointerException("Null latitude");
    }
    this.latitude = latitude;
    if (longitude == null) {
      throw new NullPointerException("Null longitude");
    }
    this.longitude = longitude;
  }

  @Override
  public Double getLatitude() {
    return latitude;
  }

  @Override
  public Double getLongitude() {
    return longitude;
  }

  @Override
  public String toString() {
    return "LocationParcelable{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LocationParcelable) {
      LocationParcelable that = (LocationParcelable) o;
      // Double.equals compares bit patterns, so here 0.0 and -0.0 are unequal and NaN equals NaN,
      // unlike with ==.
      return this.latitude.equals(that.getLatitude())
          && this.longitude.equals(that.getLongitude());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For latitude 0.0 and longitude 0.0, both Double hashes are 0. h becomes 1000003, then
    // 1000003 * 1000003 wraps in int to -721379959, which is the result.
    int h = 1;
    h *= 1000003;
    h ^= latitude.hashCode();
    h *= 1000003;
    h ^= longitude.hashCode();
    return h;
  }

  static final class Builder implements LocationParcelable.Builder {
    private Double latitude;
    private Double longitude;

    Builder() {
    }

    private Builder(LocationParcelable source) {
      this.latitude = source.getLatitude();
      this.longitude = source.getLongitude();
    }

    @Override
    public LocationParcelable.Builder latitude(Double value) {
      if (value == null) {
        throw new NullPointerException("Null latitude");
      }
      this.latitude = value;
      return this;
    }

    @Override
    public LocationParcelable.Builder longitude(Double value) {
      if (value == null) {
        throw new NullPointerException("Null longitude");
      }
      this.longitude = value;
      return this;
    }

    @Override
    public LocationParcelable build() {
      // Stays empty only when both coordinates are set. Otherwise each absent name is appended
      // with a leading space for the exception message.
      String missing = "";
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LocationParcelable(this.latitude, this.longitude);
    }
  }
}
