/*
 * Holds three required values, a list of rate entries, a list of weather entries and one
 * JumUpParcelable, and refuses null for each. A caller fills the nested Builder through its three
 * setters in any order, then calls build(). build() checks that all three were set and hands them
 * to the AutoValue_Informer5Parcelable constructor. Equality and hashing go by value over the
 * three properties, reading the other object through its getters.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;

// Value class for Informer5Parcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_Informer5Parcelable extends Informer5Parcelable {

  private final List<Informer5RateParcelable> rate;
  private final List<WeatherParcelable> weathers;
  private final JumUpParcelable jumUp;

  /**
   * Each argument is null-checked before its field is set, so a constructed instance never holds a
   * null. That is why toString, equals and hashCode dereference the fields without checks. The
   * lists are stored as passed, not copied, so changing one later also changes this object's
   * equality and hash.
   */
  $AutoValue_Informer5Parcelable(List<Informer5RateParcelable> rate, List<WeatherParcelable> weathers, JumUpParcelable jumUp) {
    if (rate == null) {
      throw new NullPointerException("Null rate");
    }
    this.rate = rate;
    if (weathers == null) {
      throw new NullPointerException("Null weathers");
    }
    this.weathers = weathers;
    if (jumUp == null) {
      throw new NullPointerException("Null jumUp");
    }
    this.jumUp = jumUp;
  }

  @Override
  public JumUpParcelable getJumUp() {
    return jumUp;
  }

  @Override
  public List<Informer5RateParcelable> getRate() {
    return rate;
  }

  @Override
  public List<WeatherParcelable> getWeathers() {
    return weathers;
  }

  @Override
  public String toString() {
    return "Informer5Parcelable{"
        + "jumUp=" + jumUp + ", "
        + "rate=" + rate + ", "
        + "weathers=" + weathers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails this instanceof test and yields false. The other side is read through
    // its getters, so any Informer5Parcelable with equal values compares equal.
    if (o instanceof Informer5Parcelable) {
      Informer5Parcelable that = (Informer5Parcelable) o;
      return this.jumUp.equals(that.getJumUp())
          && this.rate.equals(that.getRate())
          && this.weathers.equals(that.getWeathers());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is mixed in as h = (h * 1000003) ^ next, in the order jumUp, rate,
    // weathers, which is the same order equals uses.
    int h = 1;
    h *= 1000003;
    h ^= jumUp.hashCode();
    h *= 1000003;
    h ^= rate.hashCode();
    h *= 1000003;
    h ^= weathers.hashCode();
    return h;
  }

  /**
   * Mutable holder for the properties until build(). Each setter refuses null, so a null field
   * here only means that property was never set.
   */
  static final class Builder implements Informer5Parcelable.Builder {
    private JumUpParcelable jumUp;
    private List<Informer5RateParcelable> rate;
    private List<WeatherParcelable> weathers;

    Builder() {
    }

    private Builder(Informer5Parcelable source) {
      this.jumUp = source.getJumUp();
      this.rate = source.getRate();
      this.weathers = source.getWeathers();
    }

    @Override
    public Informer5Parcelable.Builder jumUp(JumUpParcelable value) {
      if (value == null) {
        throw new NullPointerException("Null jumUp");
      }
      this.jumUp = value;
      return this;
    }

    @Override
    public Informer5Parcelable.Builder rate(List<Informer5RateParcelable> value) {
      if (value == null) {
        throw new NullPointerException("Null rate");
      }
      this.rate = value;
      return this;
    }

    @Override
    public Informer5Parcelable.Builder weathers(List<WeatherParcelable> value) {
      if (value == null) {
        throw new NullPointerException("Null weathers");
      }
      this.weathers = value;
      return this;
    }

    @Override
    public Informer5Parcelable build() {
      // Collects the name of every unset property so one exception reports them all. For example,
      // with only rate set the message is 'Missing required properties: jumUp weathers'.
      String missing = "";
      if (this.jumUp == null) {
        missing += " jumUp";
      }
      if (this.rate == null) {
        missing += " rate";
      }
      if (this.weathers == null) {
        missing += " weathers";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's order (rate, weathers, jumUp), not the setter order.
      // Because the two lists have different element types, swapping them would not compile.
      return new AutoValue_Informer5Parcelable(this.rate, this.weathers, this.jumUp);
    }
  }
}
