/*
 * Holds one currency-rate record of seventeen values and gives it value semantics through equals,
 * hashCode and toString. Eleven values are non-null strings; two longs and four floats are held as
 * primitives. The constructor null-checks only the strings, since primitive parameters cannot be
 * null. The nested Builder keeps every field boxed, primitives included, so that null can mark a
 * property as unset. Its build() lists all unset ones in a single IllegalStateException and only
 * then unboxes the values into the AutoValue_CurrencyParcelable constructor.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import java.util.ArrayList;
import java.util.List;
import ru.pelraro.mailnews.arch.storage.room.entities.CurrencyEntity;

// Value class for CurrencyParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_CurrencyParcelable extends CurrencyParcelable {

  /**
   * String fields are never null after construction. The long and float fields carry no checks and
   * may hold any value, including 0, negatives or NaN.
   */
  private final String currencyTitle;
  private final String city;
  private final String increment;
  private final String exchangeTitle;
  private final String exchange;
  private final long citiesId;
  private final String currenciesHint;
  private final String incrementToday;
  private final float incrementsValue;
  private final String currenciesName;
  private final float rate;
  private final String link;
  private final long date;
  private final String region;
  private final float rateToday;
  private final float incrementsValueToday;
  private final String image;

  /**
   * Strings are validated in parameter order, interleaved with the primitive assignments; the
   * first null string aborts construction with a NullPointerException naming that parameter.
   */
  $AutoValue_CurrencyParcelable(String currencyTitle, String city, String increment, String exchangeTitle, String exchange, long citiesId, String currenciesHint, String incrementToday, float incrementsValue, String currenciesName, float rate, String link, long date, String region, float rateToday, float incrementsValueToday, String image) {
    if (currencyTitle == null) {
      throw new NullPointerException("Null currencyTitle");
    }
    this.currencyTitle = currencyTitle;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (increment == null) {
      throw new NullPointerException("Null increment");
    }
    this.increment = increment;
    if (exchangeTitle == null) {
      throw new NullPointerException("Null exchangeTitle");
    }
    this.exchangeTitle = exchangeTitle;
    if (exchange == null) {
      throw new NullPointerException("Null exchange");
    }
    this.exchange = exchange;
    // The longs and floats are stored as given, with no range check, so zero or negative ids and
    // dates are accepted.
    this.citiesId = citiesId;
    if (currenciesHint == null) {
      throw new NullPointerException("Null currenciesHint");
    }
    this.currenciesHint = currenciesHint;
    if (incrementToday == null) {
      throw new NullPointerException("Null incrementToday");
    }
    this.incrementToday = incrementToday;
    this.incrementsValue = incrementsValue;
    if (currenciesName == null) {
      throw new NullPointerException("Null currenciesName");
    }
    this.currenciesName = currenciesName;
    this.rate = rate;
    if (link == null) {
      throw new NullPointerException("Null link");
    }
    this.link = link;
    this.date = date;
    if (region == null) {
      throw new NullPointerException("Null region");
    }
    this.region = region;
    this.rateToday = rateToday;
    this.incrementsValueToday = incrementsValueToday;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
  }

  @Override
  public String getRegion() {
    return region;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public long getCitiesId() {
    return citiesId;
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
  public String getCurrenciesHint() {
    return currenciesHint;
  }

  @Override
  public long getDate() {
    return date;
  }

  @Override
  public String getExchangeTitle() {
    return exchangeTitle;
  }

  @Override
  public String getExchange() {
    return exchange;
  }

  @Override
  public String getIncrement() {
    return increment;
  }

  @Override
  public float getIncrementsValue() {
    return incrementsValue;
  }

  @Override
  public String getIncrementToday() {
    return incrementToday;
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
  public String getImage() {
    return image;
  }

  @Override
  public String toString() {
    // Prints fields in the order region, city, citiesId and so on, which is the same order equals
    // and hashCode use but not the constructor's order. Floats print through Float.toString, so a
    // rate of 92.5f shows as rate=92.5.
    return "CurrencyParcelable{"
        + "region=" + region + ", "
        + "city=" + city + ", "
        + "citiesId=" + citiesId + ", "
        + "currenciesName=" + currenciesName + ", "
        + "currencyTitle=" + currencyTitle + ", "
        + "currenciesHint=" + currenciesHint + ", "
        + "date=" + date + ", "
        + "exchangeTitle=" + exchangeTitle + ", "
        + "exchange=" + exchange + ", "
        + "increment=" + increment + ", "
        + "incrementsValue=" + incrementsValue + ", "
        + "incrementToday=" + incrementToday + ", "
        + "incrementsValueToday=" + incrementsValueToday + ", "
        + "link=" + link + ", "
        + "rate=" + rate + ", "
        + "rateToday=" + rateToday + ", "
        + "image=" + image
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CurrencyParcelable is accepted, and the other side is read only through its getters.
    if (o instanceof CurrencyParcelable) {
      CurrencyParcelable that = (CurrencyParcelable) o;
      // Longs are compared with ==. Floats are compared by Float.floatToIntBits, so NaN equals NaN
      // and 0.0f differs from -0.0f, unlike the == operator. This matches hashCode, which hashes
      // the same bits.
      return this.region.equals(that.getRegion())
          && this.city.equals(that.getCity())
          && this.citiesId == that.getCitiesId()
          && this.currenciesName.equals(that.getCurrenciesName())
          && this.currencyTitle.equals(that.getCurrencyTitle())
          && this.currenciesHint.equals(that.getCurrenciesHint())
          && this.date == that.getDate()
          && this.exchangeTitle.equals(that.getExchangeTitle())
          && this.exchange.equals(that.getExchange())
          && this.increment.equals(that.getIncrement())
          && Float.floatToIntBits(this.incrementsValue) == Float.floatToIntBits(that.getIncrementsValue())
          && this.incrementToday.equals(that.getIncrementToday())
          && Float.floatToIntBits(this.incrementsValueToday) == Float.floatToIntBits(that.getIncrementsValueToday())
          && this.link.equals(that.getLink())
          && Float.floatToIntBits(this.rate) == Float.floatToIntBits(that.getRate())
          && Float.floatToIntBits(this.rateToday) == Float.floatToIntBits(that.getRateToday())
          && this.image.equals(that.getImage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over all seventeen fields, in equals
    // order, with int overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= region.hashCode();
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    // Folds the 64-bit citiesId into 32 bits by XORing its high and low halves. For example,
    // citiesId 7 contributes 7, while (1L << 32) | 3 contributes 3 ^ 1 = 2.
    h ^= (int) ((citiesId >>> 32) ^ citiesId);
    h *= 1000003;
    h ^= currenciesName.hashCode();
    h *= 1000003;
    h ^= currencyTitle.hashCode();
    h *= 1000003;
    h ^= currenciesHint.hashCode();
    h *= 1000003;
    // date is folded into 32 bits the same way as citiesId.
    h ^= (int) ((date >>> 32) ^ date);
    h *= 1000003;
    h ^= exchangeTitle.hashCode();
    h *= 1000003;
    h ^= exchange.hashCode();
    h *= 1000003;
    h ^= increment.hashCode();
    h *= 1000003;
    // Mixes in the raw float bits, so 1.0f contributes 0x3F800000; any change to how floats are
    // hashed must be mirrored in equals.
    h ^= Float.floatToIntBits(incrementsValue);
    h *= 1000003;
    h ^= incrementToday.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(incrementsValueToday);
    h *= 1000003;
    h ^= link.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(rate);
    h *= 1000003;
    h ^= Float.floatToIntBits(rateToday);
    h *= 1000003;
    h ^= image.hashCode();
    return h;
  }

  /**
   * Every field is boxed, even those whose setters take primitives, so that null means "never
   * set". A builder whose rate setter was never called still holds null for rate, even though 0.0f
   * would be a valid rate.
   */
  static final class Builder implements CurrencyParcelable.Builder {
    private String region;
    private String city;
    private Long citiesId;
    private String currenciesName;
    private String currencyTitle;
    private String currenciesHint;
    private Long date;
    private String exchangeTitle;
    private String exchange;
    private String increment;
    private Float incrementsValue;
    private String incrementToday;
    private Float incrementsValueToday;
    private String link;
    private Float rate;
    private Float rateToday;
    private String image;

    Builder() {
    }

    /**
     * Primitive getters are autoboxed on assignment, so every field ends up non-null and build()
     * succeeds straight away.
     */
    private Builder(CurrencyParcelable source) {
      this.region = source.getRegion();
      this.city = source.getCity();
      this.citiesId = source.getCitiesId();
      this.currenciesName = source.getCurrenciesName();
      this.currencyTitle = source.getCurrencyTitle();
      this.currenciesHint = source.getCurrenciesHint();
      this.date = source.getDate();
      this.exchangeTitle = source.getExchangeTitle();
      this.exchange = source.getExchange();
      this.increment = source.getIncrement();
      this.incrementsValue = source.getIncrementsValue();
      this.incrementToday = source.getIncrementToday();
      this.incrementsValueToday = source.getIncrementsValueToday();
      this.link = source.getLink();
      this.rate = source.getRate();
      this.rateToday = source.getRateToday();
      this.image = source.getImage();
    }

    @Override
    public CurrencyParcelable.Builder region(String region) {
      if (region == null) {
        throw new NullPointerException("Null region");
      }
      this.region = region;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder city(String city) {
      if (city == null) {
        throw new NullPointerException("Null city");
      }
      this.city = city;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder citiesId(long citiesId) {
      // Primitive setters need no null check; autoboxing into the Long field is what marks the
      // property as set.
      this.citiesId = citiesId;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder currenciesName(String currenciesName) {
      if (currenciesName == null) {
        throw new NullPointerException("Null currenciesName");
      }
      this.currenciesName = currenciesName;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder currencyTitle(String currencyTitle) {
      if (currencyTitle == null) {
        throw new NullPointerException("Null currencyTitle");
      }
      this.currencyTitle = currencyTitle;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder currenciesHint(String currenciesHint) {
      if (currenciesHint == null) {
        throw new NullPointerException("Null currenciesHint");
      }
      this.currenciesHint = currenciesHint;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder date(long date) {
      this.date = date;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder exchangeTitle(String exchangeTitle) {
      if (exchangeTitle == null) {
        throw new NullPointerException("Null exchangeTitle");
      }
      this.exchangeTitle = exchangeTitle;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder exchange(String exchange) {
      if (exchange == null) {
        throw new NullPointerException("Null exchange");
      }
      this.exchange = exchange;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder increment(String increment) {
      if (increment == null) {
        throw new NullPointerException("Null increment");
      }
      this.increment = increment;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder incrementsValue(float incrementsValue) {
      // Any float, including 0.0f or NaN, counts as set; only a missing call leaves this field
      // null.
      this.incrementsValue = incrementsValue;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder incrementToday(String incrementToday) {
      if (incrementToday == null) {
        throw new NullPointerException("Null incrementToday");
      }
      this.incrementToday = incrementToday;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder incrementsValueToday(float incrementsValueToday) {
      this.incrementsValueToday = incrementsValueToday;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder link(String link) {
      if (link == null) {
        throw new NullPointerException("Null link");
      }
      this.link = link;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder rate(float rate) {
      this.rate = rate;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder rateToday(float rateToday) {
      this.rateToday = rateToday;
      return this;
    }

    @Override
    public CurrencyParcelable.Builder image(String image) {
      if (image == null) {
        throw new NullPointerException("Null image");
      }
      this.image = image;
      return this;
    }

    @Override
    public CurrencyParcelable build() {
      // Checks all seventeen fields in field order and appends each unset name with a leading
      // space. A builder given everything except date and rate throws "Missing required
      // properties: date rate".
      String missing = "";
      if (this.region == null) {
        missing += " region";
      }
      if (this.city == null) {
        missing += " city";
      }
      // The boxed primitives are checked just like the strings, and this is what protects the
      // unboxing in the constructor call below.
      if (this.citiesId == null) {
        missing += " citiesId";
      }
      if (this.currenciesName == null) {
        missing += " currenciesName";
      }
      if (this.currencyTitle == null) {
        missing += " currencyTitle";
      }
      if (this.currenciesHint == null) {
        missing += " currenciesHint";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.exchangeTitle == null) {
        missing += " exchangeTitle";
      }
      if (this.exchange == null) {
        missing += " exchange";
      }
      if (this.increment == null) {
        missing += " increment";
      }
      if (this.incrementsValue == null) {
        missing += " incrementsValue";
      }
      if (this.incrementToday == null) {
        missing += " incrementToday";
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
      if (this.image == null) {
        missing += " image";
      }
      // Construction happens only when nothing is missing; otherwise no instance is created.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Long and Float fields are auto-unboxed into the constructor's primitive parameters,
      // which would throw NullPointerException on null, so the checks above must stay ahead of
      // this call. Arguments follow this class's constructor signature, not the builder's field
      // order.
      return new AutoValue_CurrencyParcelable(this.currencyTitle, this.city, this.increment, this.exchangeTitle, this.exchange, this.citiesId, this.currenciesHint, this.incrementToday, this.incrementsValue, this.currenciesName, this.rate, this.link, this.date, this.region, this.rateToday, this.incrementsValueToday, this.image);
    }
  }
}
