/*
 * An immutable record that bundles one rate informer, a list of weather informers and an optional
 * traffic-jam informer. It can be sent through a Parcel and its getters carry JSON keys. rate and
 * weather are required and non-null, while jamUp may be null throughout: in the constructor,
 * builder, equals and hashCode. The Parcel writer and reader use the same three-value order.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;
import java.util.List;

final class AutoParcel_InformersEntity extends InformersEntity {

  private final List<InformersWeather> weather;

  private final InformersRate rate;

  private final InformersJamUp jamUp;

  /**
   * Rejects a null rate or weather list. jamUp is stored even when it is null.
   */
  private AutoParcel_InformersEntity(
      InformersRate rate,
      List<InformersWeather> weather,
      InformersJamUp jamUp) {
    if (rate == null) {
      throw new NullPointerException("Null rate");
    }
    this.rate = rate;
    if (weather == null) {
      throw new NullPointerException("Null weather");
    }
    this.weather = weather;
    this.jamUp = jamUp;
  }

  @JsonProperty("rate")
  @Override
  public InformersRate getRate() {
    return rate;
  }

  @JsonProperty("weather")
  @Override
  public List<InformersWeather> getWeather() {
    return weather;
  }

  @JsonProperty("jam_up")
  @Override
  public InformersJamUp getJamUp() {
    return jamUp;
  }

  @Override
  public String toString() {
    return "InformersEntity{"
        + "rate=" + rate + ", "
        + "weather=" + weather + ", "
        + "jamUp=" + jamUp
        + "}";
  }

  /**
   * Matches any InformersEntity. rate and weather use plain equals, and the list compares element
   * by element. A null jamUp matches only a null on the other side.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InformersEntity) {
      InformersEntity that = (InformersEntity) o;
      return (this.rate.equals(that.getRate()))
           && (this.weather.equals(that.getWeather()))
           && ((this.jamUp == null) ? (that.getJamUp() == null) : this.jamUp.equals(that.getJamUp()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.rate.hashCode();
    h *= 1000003;
    h ^= this.weather.hashCode();
    h *= 1000003;
    // A null jamUp contributes 0, so entities that differ only by one missing jamUp still usually
    // hash differently.
    h ^= (this.jamUp == null) ? 0 : this.jamUp.hashCode();
    return h;
  }

  /**
   * The list cast is unchecked: readValue rebuilds a List whose elements are resolved with CL, and
   * the generic type is not verified. The order must match writeToParcel.
   */
  private AutoParcel_InformersEntity(Parcel in) {
    this(
        (InformersRate) in.readValue(CL),
        (List<InformersWeather>) in.readValue(CL),
        (InformersJamUp) in.readValue(CL));
  }

  /**
   * writeValue must be able to write each of the three values, including every weather element; a
   * null jamUp is written as a null marker and read back as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(rate);
    dest.writeValue(weather);
    dest.writeValue(jamUp);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoParcel_InformersEntity> CREATOR = new Parcelable.Creator<AutoParcel_InformersEntity>() {
    @Override
    public AutoParcel_InformersEntity createFromParcel(Parcel source) {
      return new AutoParcel_InformersEntity(source);
    }

    @Override
    public AutoParcel_InformersEntity[] newArray(int size) {
      return new AutoParcel_InformersEntity[size];
    }

  };

  private static final ClassLoader CL = AutoParcel_InformersEntity.class.getClassLoader();

  static final class InformersEntityBuilder implements InformersEntity.Builder {
    private InformersRate rate;
    private List<InformersWeather> weather;
    private InformersJamUp jamUp;
    private final BitSet set$ = new BitSet();

    InformersEntityBuilder() {
    }

    InformersEntityBuilder(InformersEntity source) {
      rate(source.getRate());
      weather(source.getWeather());
      jamUp(source.getJamUp());
    }

    @Override
    public InformersEntity.Builder rate(InformersRate rate) {
      this.rate = rate;
      set$.set(0);
      return this;
    }

    @Override
    public InformersEntity.Builder weather(List<InformersWeather> weather) {
      this.weather = weather;
      set$.set(1);
      return this;
    }

    /**
     * Unlike rate and weather, this setter sets no bit, so jamUp is optional and build() never
     * reports it.
     */
    @Override
    public InformersEntity.Builder jamUp(InformersJamUp jamUp) {
      this.jamUp = jamUp;
      return this;
    }

    @Override
    public InformersEntity build() {
      // Only bits 0 and 1 are tracked. For example, calling rate(...) alone gives cardinality 1
      // and the message "Missing required properties: weather".
      if (set$.cardinality() < 2) {
        String[] propertyNames = {
            "rate",
            "weather"};
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 2; i++) {
          if (!set$.get(i)) {
            builder.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException(
            "Missing required properties:" + builder);
      }
      AutoParcel_InformersEntity result = new AutoParcel_InformersEntity(
          this.rate,
          this.weather,
          this.jamUp);
      return result;
    }
  }

}
