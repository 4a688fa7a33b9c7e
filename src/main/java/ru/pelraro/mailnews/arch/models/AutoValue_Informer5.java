/*
 * Holds informer data for a second layout: a weather list, a list of Informer5Rate and a
 * JumUpParcelable. All three properties are required. Null is rejected eagerly in the constructor
 * and in each Builder setter with NullPointerException. build() reports any property that was
 * never set with IllegalStateException. Because nulls cannot get in, equals and hashCode use the
 * fields directly.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;

// Value class for Informer5: what AutoValue generates for it, written out.
final class AutoValue_Informer5 extends Informer5 {

  private final List<Weather> weathers;
  private final List<Informer5Rate> rate;
  private final JumUpParcelable jumUp;

  AutoValue_Informer5(List<Weather> weathers, List<Informer5Rate> rate, JumUpParcelable jumUp) {
    // The checks run in declaration order, so if several arguments are null only the first,
    // weathers, is named in the exception.
    if (weathers == null) {
      throw new NullPointerException("Null weathers");
    }
    this.weathers = weathers;
    if (rate == null) {
      throw new NullPointerException("Null rate");
    }
    this.rate = rate;
    if (jumUp == null) {
      throw new NullPointerException("Null jumUp");
    }
    this.jumUp = jumUp;
  }

  @Override
  public List<Weather> getWeathers() {
    return weathers;
  }

  @Override
  public List<Informer5Rate> getRate() {
    return rate;
  }

  @Override
  public JumUpParcelable getJumUp() {
    return jumUp;
  }

  @Override
  public String toString() {
    return "Informer5{"
        + "weathers=" + weathers + ", "
        + "rate=" + rate + ", "
        + "jumUp=" + jumUp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Informer5) {
      Informer5 that = (Informer5) o;
      // The fields are guaranteed non-null by the constructor, so equals is called on them
      // directly. List comparison is element-wise and order-sensitive.
      return this.weathers.equals(that.getWeathers())
          && this.rate.equals(that.getRate())
          && this.jumUp.equals(that.getJumUp());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is built in three rounds (weathers, rate, jumUp) with no null branch, because the
    // constructor rules null out.
    int h = 1;
    h *= 1000003;
    h ^= weathers.hashCode();
    h *= 1000003;
    h ^= rate.hashCode();
    h *= 1000003;
    h ^= jumUp.hashCode();
    return h;
  }

  /**
   * The Builder starts with all three fields null. Only build() can tell which were never
   * supplied, because the setters refuse null.
   */
  static final class Builder implements Informer5.Builder {
    private List<Weather> weathers;
    private List<Informer5Rate> rate;
    private JumUpParcelable jumUp;

    Builder() {
    }

    private Builder(Informer5 source) {
      this.weathers = source.getWeathers();
      this.rate = source.getRate();
      this.jumUp = source.getJumUp();
    }

    @Override
    public Informer5.Builder weathers(List<Weather> weathers) {
      // Rejecting null here makes the failure point at the caller's setter call rather than at
      // build().
      if (weathers == null) {
        throw new NullPointerException("Null weathers");
      }
      this.weathers = weathers;
      return this;
    }

    @Override
    public Informer5.Builder rate(List<Informer5Rate> rates) {
      if (rates == null) {
        throw new NullPointerException("Null rate");
      }
      this.rate = rates;
      return this;
    }

    @Override
    public Informer5.Builder jumUp(JumUpParcelable jumUp) {
      if (jumUp == null) {
        throw new NullPointerException("Null jumUp");
      }
      this.jumUp = jumUp;
      return this;
    }

    @Override
    public Informer5 build() {
      // All missing names are collected before throwing. For example, if only weathers was set,
      // the message is "Missing required properties: rate jumUp".
      String missing = "";
      if (this.weathers == null) {
        missing += " weathers";
      }
      if (this.rate == null) {
        missing += " rate";
      }
      if (this.jumUp == null) {
        missing += " jumUp";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Informer5(this.weathers, this.rate, this.jumUp);
    }
  }
}
