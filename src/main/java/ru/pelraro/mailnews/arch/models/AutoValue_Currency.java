/*
 * Holds one currency quote as an immutable value of seventeen properties: identifiers and labels
 * as strings, a city id and date as longs, and four float figures for rate and increment, each
 * with a today variant. Every string property must be non-null, and the constructor throws on the
 * first null in parameter order. The nested builder records each property in a boxed field where
 * null means unset, and build() verifies all seventeen before calling the constructor with them in
 * declaration order. Equality and hashing cover every property, using float bit patterns for the
 * four floats.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.ArrayList;
import java.util.List;
import ru.pelraro.mailnews.arch.storage.room.entities.CurrencyEntity;

// Value class for Currency: what AutoValue generates for it, written out.
final class AutoValue_Currency extends Currency {

  /**
   * The two longs and four floats are primitives, so they cannot be null and need no check. Every
   * String field is non-null once constructed.
   */
  private final long citiesId;
  private final String city;
  private final String currenciesHint;
  private final String currenciesName;
  private final String currencyTitle;
  private final long date;
  private final String exchange;
  private final String exchangeTitle;
  private final String image;
  private final String increment;
  private final String incrementToday;
  private final float incrementsValue;
  private final float incrementsValueToday;
  private final String link;
  private final float rate;
  private final float rateToday;
  private final String region;

  /**
   * Parameter order here must match the call in Builder.build(). Several neighbouring parameters
   * share a type, so a swap still compiles. Each string is checked just before it is stored, so
   * the exception names the first null argument in this order.
   */
  AutoValue_Currency(long citiesId, String city, String currenciesHint, String currenciesName, String currencyTitle, long date, String exchange, String exchangeTitle, String image, String increment, String incrementToday, float incrementsValue, float incrementsValueToday, String link, float rate, float rateToday, String region) {
    this.citiesId = citiesId;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (currenciesHint == null) {
      throw new NullPointerException("Null currenciesHint");
    }
    this.currenciesHint = currenciesHint;
    if (currenciesName == null) {
      throw new NullPointerException("Null currenciesName");
    }
    this.currenciesName = currenciesName;
    if (currencyTitle == null) {
      throw new NullPointerException("Null currencyTitle");
    }
    this.currencyTitle = currencyTitle;
    this.date = date;
    if (exchange == null) {
      throw new NullPointerException("Null exchange");
    }
    this.exchange = exchange;
    if (exchangeTitle == null) {
      throw new NullPointerException("Null exchangeTitle");
    }
    this.exchangeTitle = exchangeTitle;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (increment == null) {
      throw new NullPointerException("Null increment");
    }
    this.increment = increment;
    if (incrementToday == null) {
      throw new NullPointerException("Null incrementToday");
    }
    this.incrementToday = incrementToday;
    this.incrementsValue = incrementsValue;
    this.incrementsValueToday = incrementsValueToday;
    if (link == null) {
      throw new NullPointerException("Null link");
    }
    this.link = link;
    this.rate = rate;
    this.rateToday = rateToday;
    if (region == null) {
      throw new NullPointerException("Null region");
    }
    this.region = region;
  }

  @Override
  public long getCitiesId() {
    return citiesId;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public String getCurrenciesHint() {
    return currenciesHint;
  }

  @Override
  public String getCurrenciesName() {
    return currenciesName;
  }

  @Override
  public String getCurrencyTitle() {
    return currencyTitle;
  }

  @Override
  public long getDate() {
    return date;
  }

  @Override
  public String getExchange() {
    return exchange;
  }

  @Override
  public String getExchangeTitle() {
    return exchangeTitle;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public String getIncrement() {
    return increment;
  }

  @Override
  public String getIncrementToday() {
    return incrementToday;
  }

  @Override
  public float getIncrementsValue() {
    return incrementsValue;
  }

  @Override
  public float getIncrementsValueToday() {
    return incrementsValueToday;
  }

  @Override
  public String getLink() {
    return link;
  }

  @Override
  public float getRate() {
    return rate;
  }

  @Override
  public float getRateToday() {
    return rateToday;
  }

  @Override
  public String getRegion() {
    return region;
  }

  @Override
  public String toString() {
    // Writes every property as name=value in declaration order. Floats use Float's default text,
    // so rate 1.5 prints as rate=1.5.
    return "Currency{"
        + "citiesId=" + citiesId + ", "
        + "city=" + city + ", "
        + "currenciesHint=" + currenciesHint + ", "
        + "currenciesName=" + currenciesName + ", "
        + "currencyTitle=" + currencyTitle + ", "
        + "date=" + date + ", "
        + "exchange=" + exchange + ", "
        + "exchangeTitle=" + exchangeTitle + ", "
        + "image=" + image + ", "
        + "increment=" + increment + ", "
        + "incrementToday=" + incrementToday + ", "
        + "incrementsValue=" + incrementsValue + ", "
        + "incrementsValueToday=" + incrementsValueToday + ", "
        + "link=" + link + ", "
        + "rate=" + rate + ", "
        + "rateToday=" + rateToday + ", "
        + "region=" + region
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Currency implementation and reads the other side through its getters.
    if (o instanceof Currency) {
      Currency that = (Currency) o;
      // Floats are compared by their bit patterns rather than with ==, so NaN equals NaN and 0.0f
      // differs from -0.0f, which keeps equals consistent with hashCode. Strings use equals and
      // longs use ==.
      return this.citiesId == that.getCitiesId()
          && this.city.equals(that.getCity())
          && this.currenciesHint.equals(that.getCurrenciesHint())
          && this.currenciesName.equals(that.getCurrenciesName())
          && this.currencyTitle.equals(that.getCurrencyTitle())
          && this.date == that.getDate()
          && this.exchange.equals(that.getExchange())
          && this.exchangeTitle.equals(that.getExchangeTitle())
          && this.image.equals(that.getImage())
          && this.increment.equals(that.getIncrement())
          && this.incrementToday.equals(that.getIncrementToday())
          && Float.floatToIntBits(this.incrementsValue) == Float.floatToIntBits(that.getIncrementsValue())
          && Float.floatToIntBits(this.incrementsValueToday) == Float.floatToIntBits(that.getIncrementsValueToday())
          && this.link.equals(that.getLink())
          && Float.floatToIntBits(this.rate) == Float.floatToIntBits(that.getRate())
          && Float.floatToIntBits(this.rateToday) == Float.floatToIntBits(that.getRateToday())
          && this.region.equals(that.getRegion());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each of the seventeen properties multiplies by 1000003 and XORs that
    // property's hash, so both the values and their order shape the result.
    int h = 1;
    h *= 1000003;
    // Folds the long into an int by XORing its high and low halves; citiesId 7 contributes 7.
    h ^= (int) ((citiesId >>> 32) ^ citiesId);
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    h ^= currenciesHint.hashCode();
    h *= 1000003;
    h ^= currenciesName.hashCode();
    h *= 1000003;
    h ^= currencyTitle.hashCode();
    h *= 1000003;
    // Date is folded the same way as citiesId. Date 0 contributes 0, so that step leaves h as it
    // was after the multiply.
    h ^= (int) ((date >>> 32) ^ date);
    h *= 1000003;
    h ^= exchange.hashCode();
    h *= 1000003;
    h ^= exchangeTitle.hashCode();
    h *= 1000003;
    h ^= image.hashCode();
    h *= 1000003;
    h ^= increment.hashCode();
    h *= 1000003;
    h ^= incrementToday.hashCode();
    h *= 1000003;
    // floatToIntBits gives the raw IEEE 754 bits, so 1.0f contributes 0x3F800000 and every NaN
    // contributes the same canonical value.
    h ^= Float.floatToIntBits(incrementsValue);
    h *= 1000003;
    h ^= Float.floatToIntBits(incrementsValueToday);
    h *= 1000003;
    h ^= link.hashCode();
    h *= 1000003;
    // Rate and rateToday enter separately, so swapping their values generally changes the hash.
    h ^= Float.floatToIntBits(rate);
    h *= 1000003;
    h ^= Float.floatToIntBits(rateToday);
    h *= 1000003;
    // Region is last, so it is XORed in without a trailing multiply.
    h ^= region.hashCode();
    return h;
  }

  /**
   * Holds no lock, so concurrent setter calls on one builder are not coordinated. build() reads
   * the fields at call time and may be called more than once, making a new value each time.
   */
  static final class Builder implements Currency.Builder {
    /**
     * Every field is boxed, including those for long and float properties, so that null can mark a
     * property that has not been set.
     */
    private Long citiesId;
    private String city;
    private String currenciesHint;
    private String currenciesName;
    private String currencyTitle;
    private Long date;
    private String exchange;
    private String exchangeTitle;
    private String image;
    private String increment;
    private String incrementToday;
    private Float incrementsValue;
    private Float incrementsValueToday;
    private String link;
    private Float rate;
    private Float rateToday;
    private String region;

    /**
     * Starts with every field null, so build() on a fresh builder reports all seventeen names.
     */
    Builder() {
    }

    /**
     * Copies all seventeen properties from an existing value. The getters' primitives are boxed on
     * assignment, so a builder made this way is already complete.
     */
    private Builder(Currency source) {
      this.citiesId = source.getCitiesId();
      this.city = source.getCity();
      this.currenciesHint = source.getCurrenciesHint();
      this.currenciesName = source.getCurrenciesName();
      this.currencyTitle = source.getCurrencyTitle();
      this.date = source.getDate();
      this.exchange = source.getExchange();
      this.exchangeTitle = source.getExchangeTitle();
      this.image = source.getImage();
      this.increment = source.getIncrement();
      this.incrementToday = source.getIncrementToday();
      this.incrementsValue = source.getIncrementsValue();
      this.incrementsValueToday = source.getIncrementsValueToday();
      this.link = source.getLink();
      this.rate = source.getRate();
      this.rateToday = source.getRateToday();
      this.region = source.getRegion();
    }

    @Override
    public Currency.Builder citiesId(long value) {
      // Boxes the long; any value, including 0, counts as set.
      this.citiesId = value;
      return this;
    }

    @Override
    public Currency.Builder city(String value) {
      // Each string setter refuses null immediately, so a string can only be missing at build() if
      // its setter was never called.
      if (value == null) {
        throw new NullPointerException("Null city");
      }
      this.city = value;
      return this;
    }

    @Override
    public Currency.Builder currenciesHint(String value) {
      if (value == null) {
        throw new NullPointerException("Null currenciesHint");
      }
      this.currenciesHint = value;
      return this;
    }

    @Override
    public Currency.Builder currenciesName(String value) {
      if (value == null) {
        throw new NullPointerException("Null currenciesName");
      }
      this.currenciesName = value;
      return this;
    }

    @Override
    public Currency.Builder currencyTitle(String value) {
      if (value == null) {
        throw new NullPointerException("Null currencyTitle");
      }
      this.currencyTitle = value;
      return this;
    }

    @Override
    public Currency.Builder date(long value) {
      // As with citiesId, a date of 0 is still a set value; only never calling this setter leaves
      // it missing.
      this.date = value;
      return this;
    }

    @Override
    public Currency.Builder exchange(String value) {
      if (value == null) {
        throw new NullPointerException("Null exchange");
      }
      this.exchange = value;
      return this;
    }

    @Override
    public Currency.Builder exchangeTitle(String value) {
      if (value == null) {
        throw new NullPointerException("Null exchangeTitle");
      }
      this.exchangeTitle = value;
      return this;
    }

    @Override
    public Currency.Builder image(String value) {
      if (value == null) {
        throw new NullPointerException("Null image");
      }
      this.image = value;
      return this;
    }

    /**
     * Increment is a String while incrementsValue is a float; each has its own setter, and both
     * must be set.
     */
    @Override
    public Currency.Builder increment(String value) {
      if (value == null) {
        throw new NullPointerException("Null increment");
      }
      this.increment = value;
      return this;
    }

    @Override
    public Currency.Builder incrementToday(String value) {
      if (value == null) {
        throw new NullPointerException("Null incrementToday");
      }
      this.incrementToday = value;
      return this;
    }

    @Override
    public Currency.Builder incrementsValue(float value) {
      // Stores the float boxed; NaN or infinity are accepted as given.
      this.incrementsValue = value;
      return this;
    }

    @Override
    public Currency.Builder incrementsValueToday(float value) {
      this.incrementsValueToday = value;
      return this;
    }

    @Override
    public Currency.Builder link(String value) {
      if (value == null) {
        throw new NullPointerException("Null link");
      }
      this.link = value;
      return this;
    }

    @Override
    public Currency.Builder rate(float value) {
      // Rate and rateToday are kept separately, so setting one leaves the other unset.
      this.rate = value;
      return this;
    }

    @Override
    public Currency.Builder rateToday(float value) {
      this.rateToday = value;
      return this;
    }

    @Override
    public Currency.Builder region(String value) {
      if (value == null) {
        throw new NullPointerException("Null region");
      }
      this.region = value;
      return this;
    }

    @Override
    public Currency build() {
      // Appends a space and the name of each unset property in declaration order, so the message
      // lists them all. If only rate and region are unset, the message is "Missing required
      // properties: rate region".
      String missing = "";
      if (this.citiesId == null) {
        missing += " citiesId";
      }
      if (this.city == null) {
        missing += " city";
      }
      if (this.currenciesHint == null) {
        missing += " currenciesHint";
      }
      if (this.currenciesName == null) {
        missing += " currenciesName";
      }
      if (this.currencyTitle == null) {
        missing += " currencyTitle";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.exchange == null) {
        missing += " exchange";
      }
      if (this.exchangeTitle == null) {
        missing += " exchangeTitle";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (this.increment == null) {
        missing += " increment";
      }
      if (this.incrementToday == null) {
        missing += " incrementToday";
      }
      if (this.incrementsValue == null) {
        missing += " incrementsValue";
      }
      if (this.incrementsValueToday == null) {
        missing += " incrementsValueToday";
      }
      if (this.link == null) {
        missing += " link";
      }
      if (this.rate == null) {
        missing += " rate";
      }
      if (this.rateToday == null) {
        missing += " rateToday";
      }
      if (this.region == null) {
        missing += " region";
      }
      // An empty string here means every check passed.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes the long and float fields. The checks above guarantee none is null, so no
      // NullPointerException can arise from unboxing.
      return new AutoValue_Currency(this.citiesId, this.city, this.currenciesHint, this.currenciesName, this.currencyTitle, this.date, this.exchange, this.exchangeTitle, this.image, this.increment, this.incrementToday, this.incrementsValue, this.incrementsValueToday, this.link, this.rate, this.rateToday, this.region);
    }
  }
}
