/*
 * Immutable value implementation of Weather that holds fifteen optional fields, each of which may
 * be null. Values are collected through the nested Builder's chained setters, and build() hands
 * them in a fixed order to the private constructor. Nothing is validated at any step. Each getter
 * carries Jackson annotations that set the JSON name, such as wind_speed, city_id and wind_dir,
 * and that leave the key out when the value is null. equals, hashCode and toString each cover all
 * fifteen fields in the same order, so a field added to one of them must be added to the others to
 * keep the equality and hashing rules consistent.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_Weather extends Weather {

  private final Integer windSpeed;

  private final String city;

  private final String description;

  private final String degree;

  /**
   * Exposed to JSON as "city_id", not "cities_id", so renaming the field does not change the wire
   * format.
   */
  private final Long citiesId;

  private final String photo;

  private final String image;

  /**
   * Exposed to JSON as "wind_dir" through the getter's annotation.
   */
  private final String windDirection;

  private final Integer humidity;

  private final Integer pressure;

  private final String sunset;

  private final String url;

  private final Long date;

  private final String label;

  private final String sunrise;

  /**
   * NON_NULL drops the "wind_speed" key from serialized output when the value is null, instead of
   * writing null; every getter below follows the same rule.
   */
  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("wind_speed")
  public Integer getWindSpeed() {
    return windSpeed;
  }

  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("city")
  public String getCity() {
    return city;
  }

  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("degree")
  public String getDegree() {
    return degree;
  }

  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("city_id")
  public Long getCitiesId() {
    return citiesId;
  }

  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("photo")
  public String getPhoto() {
    return photo;
  }

  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("image")
  public String getImage() {
    return image;
  }

  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("wind_dir")
  public String getWindDirection() {
    return windDirection;
  }

  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("humidity")
  public Integer getHumidity() {
    return humidity;
  }

  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("pressure")
  public Integer getPressure() {
    return pressure;
  }

  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("sunset")
  public String getSunset() {
    return sunset;
  }

  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("url")
  public String getUrl() {
    return url;
  }

  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("date")
  public Long getDate() {
    return date;
  }

  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("label")
  public String getLabel() {
    return label;
  }

  @Override
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("sunrise")
  public String getSunrise() {
    return sunrise;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Weather implementation can compare equal, because the other side is read through its
    // getters rather than its fields.
    if (o instanceof Weather) {
      Weather that = (Weather) o;
      // Each field is compared null-safely: two nulls match, null against a value does not, and
      // otherwise the values' own equals decides, for example Integer 5 against Integer 5.
      return ((this.windSpeed == null) ? (that.getWindSpeed() == null) : this.windSpeed.equals(that.getWindSpeed()))
          && ((this.city == null) ? (that.getCity() == null) : this.city.equals(that.getCity()))
          && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
          && ((this.degree == null) ? (that.getDegree() == null) : this.degree.equals(that.getDegree()))
          && ((this.citiesId == null) ? (that.getCitiesId() == null) : this.citiesId.equals(that.getCitiesId()))
          && ((this.photo == null) ? (that.getPhoto() == null) : this.photo.equals(that.getPhoto()))
          && ((this.image == null) ? (that.getImage() == null) : this.image.equals(that.getImage()))
          && ((this.windDirection == null) ? (that.getWindDirection() == null) : this.windDirection.equals(that.getWindDirection()))
          && ((this.humidity == null) ? (that.getHumidity() == null) : this.humidity.equals(that.getHumidity()))
          && ((this.pressure == null) ? (that.getPressure() == null) : this.pressure.equals(that.getPressure()))
          && ((this.sunset == null) ? (that.getSunset() == null) : this.sunset.equals(that.getSunset()))
          && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
          && ((this.date == null) ? (that.getDate() == null) : this.date.equals(that.getDate()))
          && ((this.label == null) ? (that.getLabel() == null) : this.label.equals(that.getLabel()))
          && ((this.sunrise == null) ? (that.getSunrise() == null) : this.sunrise.equals(that.getSunrise()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field into h by multiplying by 1000003 and then XORing in the field's hash, with
    // null counting as 0, and int overflow simply wraps. For example, h becomes 1000003 after the
    // first multiply, and a windSpeed of 5 turns it into 1000006 because the low bits 3 XOR 5 give
    // 6. Field order affects the result and must stay in step with equals.
    int h = 1;
    h *= 1000003;
    h ^= (windSpeed == null) ? 0 : this.windSpeed.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : this.city.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (degree == null) ? 0 : this.degree.hashCode();
    h *= 1000003;
    h ^= (citiesId == null) ? 0 : this.citiesId.hashCode();
    h *= 1000003;
    h ^= (photo == null) ? 0 : this.photo.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : this.image.hashCode();
    h *= 1000003;
    h ^= (windDirection == null) ? 0 : this.windDirection.hashCode();
    h *= 1000003;
    h ^= (humidity == null) ? 0 : this.humidity.hashCode();
    h *= 1000003;
    h ^= (pressure == null) ? 0 : this.pressure.hashCode();
    h *= 1000003;
    h ^= (sunset == null) ? 0 : this.sunset.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    h *= 1000003;
    h ^= (date == null) ? 0 : this.date.hashCode();
    h *= 1000003;
    h ^= (label == null) ? 0 : this.label.hashCode();
    h *= 1000003;
    h ^= (sunrise == null) ? 0 : this.sunrise.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Null fields print as the text "null" through string concatenation, so the output never
    // throws.
    return "Weather{"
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
        + "url=" + url + ", "
        + "date=" + date + ", "
        + "label=" + label + ", "
        + "sunrise=" + sunrise
        + "}";
  }

  /**
   * Reached only from Builder.build(); it stores each reference as given, with no null checks or
   * defensive copies.
   */
  private AutoValue_Weather(
      Integer windSpeed,
      String city,
      String description,
      String degree,
      Long citiesId,
      String photo,
      String image,
      String windDirection,
      Integer humidity,
      Integer pressure,
      String sunset,
      String url,
      Long date,
      String label,
      String sunrise) {
    this.windSpeed = windSpeed;
    this.city = city;
    this.description = description;
    this.degree = degree;
    this.citiesId = citiesId;
    this.photo = photo;
    this.image = image;
    this.windDirection = windDirection;
    this.humidity = humidity;
    this.pressure = pressure;
    this.sunset = sunset;
    this.url = url;
    this.date = date;
    this.label = label;
    this.sunrise = sunrise;
  }

  /**
   * Mutable builder whose fields all start null, and any field that is never set stays null in the
   * built Weather. It can be reused, because each build() snapshots the current values into a new
   * instance.
   */
  static final class Builder implements Weather.Builder {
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
    private String url;
    private Long date;
    private String label;
    private String sunrise;
    /**
     * Like every setter here, it accepts null and overwrites any earlier value, so the last call
     * wins, and it returns this for chaining.
     */
    @Override
    public Weather.Builder windSpeed(Integer windSpeed) {
      this.windSpeed = windSpeed;
      return this;
    }
    @Override
    public Weather.Builder city(String city) {
      this.city = city;
      return this;
    }
    @Override
    public Weather.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public Weather.Builder degree(String degree) {
      this.degree = degree;
      return this;
    }
    @Override
    public Weather.Builder citiesId(Long citiesId) {
      this.citiesId = citiesId;
      return this;
    }
    @Override
    public Weather.Builder photo(String photo) {
      this.photo = photo;
      return this;
    }
    @Override
    public Weather.Builder image(String image) {
      this.image = image;
      return this;
    }
    @Override
    public Weather.Builder windDirection(String windDirection) {
      this.windDirection = windDirection;
      return this;
    }
    @Override
    public Weather.Builder humidity(Integer humidity) {
      this.humidity = humidity;
      return this;
    }
    @Override
    public Weather.Builder pressure(Integer pressure) {
      this.pressure = pressure;
      return this;
    }
    @Override
    public Weather.Builder sunset(String sunset) {
      this.sunset = sunset;
      return this;
    }
    @Override
    public Weather.Builder url(String url) {
      this.url = url;
      return this;
    }
    @Override
    public Weather.Builder date(Long date) {
      this.date = date;
      return this;
    }
    @Override
    public Weather.Builder label(String label) {
      this.label = label;
      return this;
    }
    @Override
    public Weather.Builder sunrise(String sunrise) {
      this.sunrise = sunrise;
      return this;
    }
    @Override
    public Weather build() {
      // No required-property check is made, so build() always succeeds, even on a fresh builder
      // that yields an all-null Weather.
      return new AutoValue_Weather(
          this.windSpeed,
          this.city,
          this.description,
          this.degree,
          this.citiesId,
          this.photo,
          this.image,
          this.windDirection,
          this.humidity,
          this.pressure,
          this.sunset,
          this.url,
          this.date,
          this.label,
          this.sunrise);
    }
  }

}
