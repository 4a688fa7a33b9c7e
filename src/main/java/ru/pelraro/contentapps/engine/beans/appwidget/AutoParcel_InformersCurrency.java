/*
 * An immutable record of one currency rate with seventeen properties, which can be sent through an
 * Android Parcel and whose getters carry JSON key names. Instances come from two places: the
 * nested builder's build() and the CREATOR reading a Parcel. Both pass values by position to the
 * private constructor. That constructor rejects a null for any String property. writeToParcel and
 * the Parcel constructor must keep the same field order, because values are read back by position
 * only. equals and hashCode cover the same seventeen fields, so the two stay consistent.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;

final class AutoParcel_InformersCurrency extends InformersCurrency {

  private final double incrNumToday;

  private final String incrToday;

  private final String link;

  private final String region;

  private final String image;

  private final String city;

  private final long date;

  private final double rate;

  private final int cityId;

  private final String exchange;

  private final String currencyTitle;

  private final String currency;

  private final String currencyHint;

  private final String incr;

  private final double incrNum;

  private final String exchangeTitle;

  private final double rateToday;

  /**
   * Every String argument must be non-null, or a NullPointerException names the missing one; the
   * int, long and double arguments are stored unchecked. This parameter order is used by position
   * in both the Parcel constructor and build(), so a reorder here must be made in all three
   * places.
   */
  private AutoParcel_InformersCurrency(
      String currencyTitle,
      String city,
      String incr,
      String exchangeTitle,
      String exchange,
      int cityId,
      String currencyHint,
      double incrNum,
      String currency,
      double rate,
      String link,
      String image,
      long date,
      String region,
      double rateToday,
      double incrNumToday,
      String incrToday) {
    if (currencyTitle == null) {
      throw new NullPointerException("Null currencyTitle");
    }
    this.currencyTitle = currencyTitle;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (incr == null) {
      throw new NullPointerException("Null incr");
    }
    this.incr = incr;
    if (exchangeTitle == null) {
      throw new NullPointerException("Null exchangeTitle");
    }
    this.exchangeTitle = exchangeTitle;
    if (exchange == null) {
      throw new NullPointerException("Null exchange");
    }
    this.exchange = exchange;
    this.cityId = cityId;
    if (currencyHint == null) {
      throw new NullPointerException("Null currencyHint");
    }
    this.currencyHint = currencyHint;
    this.incrNum = incrNum;
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
    this.rate = rate;
    if (link == null) {
      throw new NullPointerException("Null link");
    }
    this.link = link;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    this.date = date;
    if (region == null) {
      throw new NullPointerException("Null region");
    }
    this.region = region;
    this.rateToday = rateToday;
    this.incrNumToday = incrNumToday;
    if (incrToday == null) {
      throw new NullPointerException("Null incrToday");
    }
    this.incrToday = incrToday;
  }

  @JsonProperty("currency_title")
  @Override
  public String getCurrencyTitle() {
    return currencyTitle;
  }

  @JsonProperty("city")
  @Override
  public String getCity() {
    return city;
  }

  @JsonProperty("incr")
  @Override
  public String getIncr() {
    return incr;
  }

  /**
   * Unlike most keys here, which use underscores (currency_title, city_id), this key and
   * "exchange" keep their property names as they are, so the JSON must use exactly
   * "exchangeTitle".
   */
  @JsonProperty("exchangeTitle")
  @Override
  public String getExchangeTitle() {
    return exchangeTitle;
  }

  @JsonProperty("exchange")
  @Override
  public String getExchange() {
    return exchange;
  }

  @JsonProperty("city_id")
  @Override
  public int getCityId() {
    return cityId;
  }

  @JsonProperty("currency_hint")
  @Override
  public String getCurrencyHint() {
    return currencyHint;
  }

  @JsonProperty("incr_num")
  @Override
  public double getIncrNum() {
    return incrNum;
  }

  @JsonProperty("currency")
  @Override
  public String getCurrency() {
    return currency;
  }

  @JsonProperty("rate")
  @Override
  public double getRate() {
    return rate;
  }

  @JsonProperty("link")
  @Override
  public String getLink() {
    return link;
  }

  @JsonProperty("image")
  @Override
  public String getImage() {
    return image;
  }

  @JsonProperty("date")
  @Override
  public long getDate() {
    return date;
  }

  @JsonProperty("region")
  @Override
  public String getRegion() {
    return region;
  }

  @JsonProperty("rate_today")
  @Override
  public double getRateToday() {
    return rateToday;
  }

  @JsonProperty("incr_num_today")
  @Override
  public double getIncrNumToday() {
    return incrNumToday;
  }

  @JsonProperty("incr_today")
  @Override
  public String getIncrToday() {
    return incrToday;
  }

  /**
   * Lists all seventeen fields in constructor order, under the name of the abstract type rather
   * than this class.
   */
  @Override
  public String toString() {
    return "InformersCurrency{"
        + "currencyTitle=" + currencyTitle + ", "
        + "city=" + city + ", "
        + "incr=" + incr + ", "
        + "exchangeTitle=" + exchangeTitle + ", "
        + "exchange=" + exchange + ", "
        + "cityId=" + cityId + ", "
        + "currencyHint=" + currencyHint + ", "
        + "incrNum=" + incrNum + ", "
        + "currency=" + currency + ", "
        + "rate=" + rate + ", "
        + "link=" + link + ", "
        + "image=" + image + ", "
        + "date=" + date + ", "
        + "region=" + region + ", "
        + "rateToday=" + rateToday + ", "
        + "incrNumToday=" + incrNumToday + ", "
        + "incrToday=" + incrToday
        + "}";
  }

  /**
   * Accepts any InformersCurrency, not only this class, and reads the other side through its
   * getters.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InformersCurrency) {
      InformersCurrency that = (InformersCurrency) o;
      // This side's Strings are non-null by constructor, so these calls do not throw here; a null
      // from the other side's getter just gives false. Doubles are compared by bit pattern, so NaN
      // equals NaN while 0.0 and -0.0 differ, matching how hashCode hashes them.
      return (this.currencyTitle.equals(that.getCurrencyTitle()))
           && (this.city.equals(that.getCity()))
           && (this.incr.equals(that.getIncr()))
           && (this.exchangeTitle.equals(that.getExchangeTitle()))
           && (this.exchange.equals(that.getExchange()))
           && (this.cityId == that.getCityId())
           && (this.currencyHint.equals(that.getCurrencyHint()))
           && (Double.doubleToLongBits(this.incrNum) == Double.doubleToLongBits(that.getIncrNum()))
           && (this.currency.equals(that.getCurrency()))
           && (Double.doubleToLongBits(this.rate) == Double.doubleToLongBits(that.getRate()))
           && (this.link.equals(that.getLink()))
           && (this.image.equals(that.getImage()))
           && (this.date == that.getDate())
           && (this.region.equals(that.getRegion()))
           && (Double.doubleToLongBits(this.rateToday) == Double.doubleToLongBits(that.getRateToday()))
           && (Double.doubleToLongBits(this.incrNumToday) == Double.doubleToLongBits(that.getIncrNumToday()))
           && (this.incrToday.equals(that.getIncrToday()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in the equals order, multiplies by 1000003 and XORs in that
   * field's hash, so equal objects give equal hashes.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.currencyTitle.hashCode();
    h *= 1000003;
    h ^= this.city.hashCode();
    h *= 1000003;
    h ^= this.incr.hashCode();
    h *= 1000003;
    h ^= this.exchangeTitle.hashCode();
    h *= 1000003;
    h ^= this.exchange.hashCode();
    h *= 1000003;
    h ^= this.cityId;
    h *= 1000003;
    h ^= this.currencyHint.hashCode();
    h *= 1000003;
    // A 64-bit value is folded by XOR-ing its high word into its low word. The compound ^= then
    // keeps only the low 32 bits. For example, bits 0x0000000100000002 fold to 0x...00000003,
    // which contributes 3.
    h ^= (Double.doubleToLongBits(this.incrNum) >>> 32) ^ Double.doubleToLongBits(this.incrNum);
    h *= 1000003;
    h ^= this.currency.hashCode();
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.rate) >>> 32) ^ Double.doubleToLongBits(this.rate);
    h *= 1000003;
    h ^= this.link.hashCode();
    h *= 1000003;
    h ^= this.image.hashCode();
    h *= 1000003;
    // The long date is folded the same way as the double bit patterns.
    h ^= (this.date >>> 32) ^ this.date;
    h *= 1000003;
    h ^= this.region.hashCode();
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.rateToday) >>> 32) ^ Double.doubleToLongBits(this.rateToday);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.incrNumToday) >>> 32) ^ Double.doubleToLongBits(this.incrNumToday);
    h *= 1000003;
    h ^= this.incrToday.hashCode();
    return h;
  }

  /**
   * Reads the seventeen values in exactly the order writeToParcel wrote them. A shift in order
   * makes a cast fail with ClassCastException. A null where a primitive is expected makes the
   * unboxing throw NullPointerException.
   */
  private AutoParcel_InformersCurrency(Parcel in) {
    this(
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        ((Integer) in.readValue(CL)).intValue(),
        (String) in.readValue(CL),
        ((Double) in.readValue(CL)).doubleValue(),
        (String) in.readValue(CL),
        ((Double) in.readValue(CL)).doubleValue(),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        ((Long) in.readValue(CL)).longValue(),
        (String) in.readValue(CL),
        ((Double) in.readValue(CL)).doubleValue(),
        ((Double) in.readValue(CL)).doubleValue(),
        (String) in.readValue(CL));
  }

  /**
   * writeValue boxes cityId, date and the doubles into Integer, Long and Double along with a type
   * tag, which is why the reader casts to those wrapper types. The flags are ignored.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(currencyTitle);
    dest.writeValue(city);
    dest.writeValue(incr);
    dest.writeValue(exchangeTitle);
    dest.writeValue(exchange);
    dest.writeValue(cityId);
    dest.writeValue(currencyHint);
    dest.writeValue(incrNum);
    dest.writeValue(currency);
    dest.writeValue(rate);
    dest.writeValue(link);
    dest.writeValue(image);
    dest.writeValue(date);
    dest.writeValue(region);
    dest.writeValue(rateToday);
    dest.writeValue(incrNumToday);
    dest.writeValue(incrToday);
  }

  /**
   * Returns 0 because no field holds a file descriptor or other special object.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Parcel looks up this public static field to rebuild instances; newArray only allocates an
   * empty typed array.
   */
  public static final Parcelable.Creator<AutoParcel_InformersCurrency> CREATOR = new Parcelable.Creator<AutoParcel_InformersCurrency>() {
    @Override
    public AutoParcel_InformersCurrency createFromParcel(Parcel source) {
      return new AutoParcel_InformersCurrency(source);
    }

    @Override
    public AutoParcel_InformersCurrency[] newArray(int size) {
      return new AutoParcel_InformersCurrency[size];
    }

  };

  /**
   * Passed to every readValue call so that the Parcel can resolve classes when it unmarshals.
   */
  private static final ClassLoader CL = AutoParcel_InformersCurrency.class.getClassLoader();

  /**
   * A mutable builder that stores each value and records in set$ which properties were given, so
   * that build() can refuse an incomplete object.
   */
  static final class InformersCurrencyBuilder implements InformersCurrency.Builder {
    private String currencyTitle;
    private String city;
    private String incr;
    private String exchangeTitle;
    private String exchange;
    private int cityId;
    private String currencyHint;
    private double incrNum;
    private String currency;
    private double rate;
    private String link;
    private String image;
    private long date;
    private String region;
    private double rateToday;
    private double incrNumToday;
    private String incrToday;
    /**
     * Bit i is set when the i-th setter runs. Indices 0 to 16 follow the propertyNames order in
     * build(), so a new property needs a new index there and a higher count.
     */
    private final BitSet set$ = new BitSet();

    InformersCurrencyBuilder() {
    }

    /**
     * Copies all seventeen properties through the setters, which sets every bit. Calling build()
     * on an unchanged copy therefore gives an object equal to source.
     */
    InformersCurrencyBuilder(InformersCurrency source) {
      currencyTitle(source.getCurrencyTitle());
      city(source.getCity());
      incr(source.getIncr());
      exchangeTitle(source.getExchangeTitle());
      exchange(source.getExchange());
      cityId(source.getCityId());
      currencyHint(source.getCurrencyHint());
      incrNum(source.getIncrNum());
      currency(source.getCurrency());
      rate(source.getRate());
      link(source.getLink());
      image(source.getImage());
      date(source.getDate());
      region(source.getRegion());
      rateToday(source.getRateToday());
      incrNumToday(source.getIncrNumToday());
      incrToday(source.getIncrToday());
    }

    /**
     * The bit is set even when the value is null. build() then passes its check, and the
     * constructor throws NullPointerException instead.
     */
    @Override
    public InformersCurrency.Builder currencyTitle(String currencyTitle) {
      this.currencyTitle = currencyTitle;
      set$.set(0);
      return this;
    }

    @Override
    public InformersCurrency.Builder city(String city) {
      this.city = city;
      set$.set(1);
      return this;
    }

    @Override
    public InformersCurrency.Builder incr(String incr) {
      this.incr = incr;
      set$.set(2);
      return this;
    }

    @Override
    public InformersCurrency.Builder exchangeTitle(String exchangeTitle) {
      this.exchangeTitle = exchangeTitle;
      set$.set(3);
      return this;
    }

    @Override
    public InformersCurrency.Builder exchange(String exchange) {
      this.exchange = exchange;
      set$.set(4);
      return this;
    }

    /**
     * Primitive fields start at 0, but that default does not count. cityId, incrNum, rate, date,
     * rateToday and incrNumToday must each be set explicitly, or build() reports them missing.
     */
    @Override
    public InformersCurrency.Builder cityId(int cityId) {
      this.cityId = cityId;
      set$.set(5);
      return this;
    }

    @Override
    public InformersCurrency.Builder currencyHint(String currencyHint) {
      this.currencyHint = currencyHint;
      set$.set(6);
      return this;
    }

    @Override
    public InformersCurrency.Builder incrNum(double incrNum) {
      this.incrNum = incrNum;
      set$.set(7);
      return this;
    }

    @Override
    public InformersCurrency.Builder currency(String currency) {
      this.currency = currency;
      set$.set(8);
      return this;
    }

    @Override
    public InformersCurrency.Builder rate(double rate) {
      this.rate = rate;
      set$.set(9);
      return this;
    }

    @Override
    public InformersCurrency.Builder link(String link) {
      this.link = link;
      set$.set(10);
      return this;
    }

    @Override
    public InformersCurrency.Builder image(String image) {
      this.image = image;
      set$.set(11);
      return this;
    }

    @Override
    public InformersCurrency.Builder date(long date) {
      this.date = date;
      set$.set(12);
      return this;
    }

    @Override
    public InformersCurrency.Builder region(String region) {
      this.region = region;
      set$.set(13);
      return this;
    }

    @Override
    public InformersCurrency.Builder rateToday(double rateToday) {
      this.rateToday = rateToday;
      set$.set(14);
      return this;
    }

    @Override
    public InformersCurrency.Builder incrNumToday(double incrNumToday) {
      this.incrNumToday = incrNumToday;
      set$.set(15);
      return this;
    }

    @Override
    public InformersCurrency.Builder incrToday(String incrToday) {
      this.incrToday = incrToday;
      set$.set(16);
      return this;
    }

    /**
     * Fewer than 17 set bits means at least one property was never given. The loop names every
     * unset index in order. For example, if only currencyTitle and city were set, the cardinality
     * is 2 and the message begins "Missing required properties: incr exchangeTitle exchange".
     */
    @Override
    public InformersCurrency build() {
      if (set$.cardinality() < 17) {
        String[] propertyNames = {
            "currencyTitle",
            "city",
            "incr",
            "exchangeTitle",
            "exchange",
            "cityId",
            "currencyHint",
            "incrNum",
            "currency",
            "rate",
            "link",
            "image",
            "date",
            "region",
            "rateToday",
            "incrNumToday",
            "incrToday"};
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 17; i++) {
          if (!set$.get(i)) {
            builder.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException(
            "Missing required properties:" + builder);
      }
      // Reached only when all bits are set; String values that were set to null are still rejected
      // by the constructor.
      AutoParcel_InformersCurrency result = new AutoParcel_InformersCurrency(
          this.currencyTitle,
          this.city,
          this.incr,
          this.exchangeTitle,
          this.exchange,
          this.cityId,
          this.currencyHint,
          this.incrNum,
          this.currency,
          this.rate,
          this.link,
          this.image,
          this.date,
          this.region,
          this.rateToday,
          this.incrNumToday,
          this.incrToday);
      return result;
    }
  }

}
