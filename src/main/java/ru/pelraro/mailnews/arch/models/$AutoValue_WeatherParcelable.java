/*
 * Holds one immutable weather record: three int fields, two long fields and ten String fields,
 * with content-based equals, hashCode and toString. Instances come from the nested Builder. Each
 * setter stores one value. build() then checks that all fifteen have been set and passes them to
 * the AutoValue_WeatherParcelable constructor. The class is abstract, so that subclass is what
 * gets created. Every String field is guaranteed non-null by the time a getter can be called.
 * equals and hashCode depend on that guarantee and skip null guards.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.storage.room.b.c;

// Value class for WeatherParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_WeatherParcelable extends WeatherParcelable {

  /**
   * The five numeric fields are primitives and always hold a value, zero included. The ten String
   * fields are rejected by the constructor when null, so they are never null on a built instance.
   */
  private final int windSpeed;
  private final String city;
  private final String description;
  private final String degree;
  private final long citiesId;
  private final String photo;
  private final String image;
  private final String windDirection;
  private final int humidity;
  private final int pressure;
  private final String sunset;
  private final String url;
  private final long date;
  private final String label;
  private final String sunrise;

  /**
   * Parameters are positional and do not follow the getter order: sunset, url, date and label come
   * before sunrise, which is last. A caller that passes values in getter order would silently swap
   * url and sunrise, because both are Strings.
   */
  $AutoValue_WeatherParcelable(int windSpeed, String city, String description, String degree, long citiesId, String photo, String image, String windDirection, int humidity, int pressure, String sunset, String url, long date, String label, String sunrise) {
    this.windSpeed = windSpeed;
    // The checks run in parameter order, so the exception names the first null String in that
    // order. No field of a half-built object is ever visible, because the constructor throws
    // before returning.
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (degree == null) {
      throw new NullPointerException("Null degree");
    }
    this.degree = degree;
    this.citiesId = citiesId;
    if (photo == null) {
      throw new NullPointerException("Null photo");
    }
    this.photo = photo;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (windDirection == null) {
      throw new NullPointerException("Null windDirection");
    }
    this.windDirection = windDirection;
    this.humidity = humidity;
    this.pressure = pressure;
    if (sunset == null) {
      throw new NullPointerException("Null sunset");
    }
    this.sunset = sunset;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.date = date;
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
    if (sunrise == null) {
      throw new NullPointerException("Null sunrise");
    }
    this.sunrise = sunrise;
  }

  @Override
  public int getWindSpeed() {
    return windSpeed;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getDegree() {
    return degree;
  }

  @Override
  public long getCitiesId() {
    return citiesId;
  }

  @Override
  public String getPhoto() {
    return photo;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public String getWindDirection() {
    return windDirection;
  }

  @Override
  public int getHumidity() {
    return humidity;
  }

  @Override
  public int getPressure() {
    return pressure;
  }

  @Override
  public String getSunset() {
    return sunset;
  }

  @Override
  public String getSunrise() {
    return sunrise;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public long getDate() {
    return date;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public String toString() {
    // Fields are listed in getter order, with sunrise before url, not in constructor order. Null
    // never prints here because of the constructor checks.
    return "WeatherParcelable{"
        + "windSpeed=" + windSpeed + ", "
        + "city=" + city + ", "
        + "description=" + description + ", "
        + "degree=" + degree + ", "
        + "citiesId=" + citiesId + ", "
        + "photo=" + photo + ", "
        + "image=" + image + ", "
        + "windDirection=" + windDirection + ", "
        + "humidity=" + humidity + ", "
        + "pressure=" + pressure + ", "
        + "sunset=" + sunset + ", "
        + "sunrise=" + sunrise + ", "
        + "url=" + url + ", "
        + "date=" + date + ", "
        + "label=" + label
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the abstract WeatherParcelable type, not this class, so any other
    // implementation with equal getter values also counts as equal.
    if (o instanceof WeatherParcelable) {
      WeatherParcelable that = (WeatherParcelable) o;
      // The String fields call equals without a null guard, which is safe only because the
      // constructor rejected nulls. If another implementation's getter returns null,
      // String.equals(null) yields false, not an exception.
      return this.windSpeed == that.getWindSpeed()
          && this.city.equals(that.getCity())
          && this.description.equals(that.getDescription())
          && this.degree.equals(that.getDegree())
          && this.citiesId == that.getCitiesId()
          && this.photo.equals(that.getPhoto())
          && this.image.equals(that.getImage())
          && this.windDirection.equals(that.getWindDirection())
          && this.humidity == that.getHumidity()
          && this.pressure == that.getPressure()
          && this.sunset.equals(that.getSunset())
          && this.sunrise.equals(that.getSunrise())
          && this.url.equals(that.getUrl())
          && this.date == that.getDate()
          && this.label.equals(that.getLabel());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in with "multiply by 1000003, then XOR". For windSpeed = 5, the first
    // step gives 1 * 1000003 = 1000003, and 1000003 ^ 5 = 1000006. Later multiplications may
    // overflow int, which simply wraps. Any field added to equals must also be added here, or
    // equal objects could hash differently.
    int h = 1;
    h *= 1000003;
    h ^= windSpeed;
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= degree.hashCode();
    h *= 1000003;
    // The long is reduced to an int by XOR-ing its high and low halves. For citiesId = 2^32 + 7,
    // the high half is 1 and the low half is 7, so the result is 1 ^ 7 = 6.
    h ^= (int) ((citiesId >>> 32) ^ citiesId);
    h *= 1000003;
    h ^= photo.hashCode();
    h *= 1000003;
    h ^= image.hashCode();
    h *= 1000003;
    h ^= windDirection.hashCode();
    h *= 1000003;
    h ^= humidity;
    h *= 1000003;
    h ^= pressure;
    h *= 1000003;
    h ^= sunset.hashCode();
    h *= 1000003;
    h ^= sunrise.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    // date is folded the same way as citiesId, so two dates that differ only in ways that cancel
    // across the two halves hash alike.
    h ^= (int) ((date >>> 32) ^ date);
    h *= 1000003;
    h ^= label.hashCode();
    return h;
  }

  /**
   * Primitive properties are held boxed here (Integer and Long) so that null can mean "never set".
   * That lets build() tell an unset windSpeed apart from one explicitly set to 0.
   */
  static final class Builder implements WeatherParcelable.Builder {
    private Integer windSpeed;
    private String city;
    private String description;
    private String degree;
    private Long citiesId;
    private String photo;
    private String image;
    private String windDirection;
    private Integer humidity;
    private Integer pressure;
    private String sunset;
    private String sunrise;
    private String url;
    private Long date;
    private String label;

    Builder() {
    }

    /**
     * Copies every property out of an existing instance, so build() succeeds without further
     * setters. Primitive getter results are autoboxed into the nullable holders.
     */
    private Builder(WeatherParcelable source) {
      this.windSpeed = source.getWindSpeed();
      this.city = source.getCity();
      this.description = source.getDescription();
      this.degree = source.getDegree();
      this.citiesId = source.getCitiesId();
      this.photo = source.getPhoto();
      this.image = source.getImage();
      this.windDirection = source.getWindDirection();
      this.humidity = source.getHumidity();
      this.pressure = source.getPressure();
      this.sunset = source.getSunset();
      this.sunrise = source.getSunrise();
      this.url = source.getUrl();
      this.date = source.getDate();
      this.label = source.getLabel();
    }

    @Override
    public WeatherParcelable.Builder windSpeed(int value) {
      // Primitive setters take int or long, so they cannot receive null. Once called, the property
      // counts as set, even with 0.
      this.windSpeed = value;
      return this;
    }

    @Override
    public WeatherParcelable.Builder city(String value) {
      // String setters throw at once on null instead of deferring to build(). A null value
      // therefore never reaches the builder's fields, and build() only reports setters that were
      // never called.
      if (value == null) {
        throw new NullPointerException("Null city");
      }
      this.city = value;
      return this;
    }

    @Override
    public WeatherParcelable.Builder description(String value) {
      if (value == null) {
        throw new NullPointerException("Null description");
      }
      this.description = value;
      return this;
    }

    @Override
    public WeatherParcelable.Builder degree(String value) {
      if (value == null) {
        throw new NullPointerException("Null degree");
      }
      this.degree = value;
      return this;
    }

    @Override
    public WeatherParcelable.Builder citiesId(long value) {
      this.citiesId = value;
      return this;
    }

    @Override
    public WeatherParcelable.Builder photo(String value) {
      if (value == null) {
        throw new NullPointerException("Null photo");
      }
      this.photo = value;
      return this;
    }

    @Override
    public WeatherParcelable.Builder image(String value) {
      if (value == null) {
        throw new NullPointerException("Null image");
      }
      this.image = value;
      return this;
    }

    @Override
    public WeatherParcelable.Builder windDirection(String value) {
      if (value == null) {
        throw new NullPointerException("Null windDirection");
      }
      this.windDirection = value;
      return this;
    }

    @Override
    public WeatherParcelable.Builder humidity(int value) {
      this.humidity = value;
      return this;
    }

    @Override
    public WeatherParcelable.Builder pressure(int value) {
      this.pressure = value;
      return this;
    }

    @Override
    public WeatherParcelable.Builder sunset(String value) {
      if (value == null) {
        throw new NullPointerException("Null sunset");
      }
      this.sunset = value;
      return this;
    }

    @Override
    public WeatherParcelable.Builder sunrise(String value) {
      if (value == null) {
        throw new NullPointerException("Null sunrise");
      }
      this.sunrise = value;
      return this;
    }

    @Override
    public WeatherParcelable.Builder url(String value) {
      if (value == null) {
        throw new NullPointerException("Null url");
      }
      this.url = value;
      return this;
    }

    @Override
    public WeatherParcelable.Builder date(long value) {
      this.date = value;
      return this;
    }

    @Override
    public WeatherParcelable.Builder label(String value) {
      if (value == null) {
        throw new NullPointerException("Null label");
      }
      this.label = value;
      return this;
    }

    @Override
    public WeatherParcelable build() {
      // Names of unset properties are appended, each with a leading space. For example, if only
      // city and date were never set, the message is "Missing required properties: city date". The
      // list is checked in a fixed order, so all gaps are reported in one exception, not just the
      // first.
      String missing = "";
      if (this.windSpeed == null) {
        missing += " windSpeed";
      }
      if (this.city == null) {
        missing += " city";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.degree == null) {
        missing += " degree";
      }
      if (this.citiesId == null) {
        missing += " citiesId";
      }
      if (this.photo == null) {
        missing += " photo";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (this.windDirection == null) {
        missing += " windDirection";
      }
      if (this.humidity == null) {
        missing += " humidity";
      }
      if (this.pressure == null) {
        missing += " pressure";
      }
      if (this.sunset == null) {
        missing += " sunset";
      }
      if (this.sunrise == null) {
        missing += " sunrise";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.label == null) {
        missing += " label";
      }
      // An empty string means nothing was missing. It is the only path that reaches the
      // constructor.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing windSpeed, citiesId, humidity, pressure and date is safe because the checks above
      // guarantee they are non-null. Arguments follow the constructor's order, with sunrise last.
      return new AutoValue_WeatherParcelable(this.windSpeed, this.city, this.description, this.degree, this.citiesId, this.photo, this.image, this.windDirection, this.humidity, this.pressure, this.sunset, this.url, this.date, this.label, this.sunrise);
    }
  }
}
