/*
 * Carries one JumUpParcelable and three required lists: weather entries, currencies and extra
 * currencies. The nested Builder collects them in any order. build() throws if any is still unset
 * and otherwise constructs AutoValue_InformerParcelable. equals reads the other object through its
 * getters, so it matches any InformerParcelable with equal values. hashCode mixes the same four
 * properties in the same order, so equal objects hash alike.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;

// Value class for InformerParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_InformerParcelable extends InformerParcelable {

  private final List<CurrencyParcelable> currenciesExtra;
  private final List<CurrencyParcelable> currencies;
  private final List<WeatherParcelable> weather;
  private final JumUpParcelable jumUp;

  /**
   * Parameter order is currenciesExtra, currencies, weather, jumUp, the reverse of the builder and
   * getter order. currencies and currenciesExtra have the same type, so exchanging them at a call
   * site compiles without complaint. Every null is rejected with a NullPointerException naming the
   * parameter, so the getters below never return null.
   */
  $AutoValue_InformerParcelable(List<CurrencyParcelable> currenciesExtra, List<CurrencyParcelable> currencies, List<WeatherParcelable> weather, JumUpParcelable jumUp) {
    if (currenciesExtra == null) {
      throw new NullPointerException("Null currenciesExtra");
    }
    this.currenciesExtra = currenciesExtra;
    if (currencies == null) {
      throw new NullPointerException("Null currencies");
    }
    this.currencies = currencies;
    if (weather == null) {
      throw new NullPointerException("Null weather");
    }
    this.weather = weather;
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
  public List<WeatherParcelable> getWeather() {
    return weather;
  }

  @Override
  public List<CurrencyParcelable> getCurrencies() {
    return currencies;
  }

  @Override
  public List<CurrencyParcelable> getCurrenciesExtra() {
    return currenciesExtra;
  }

  @Override
  public String toString() {
    return "InformerParcelable{"
        + "jumUp=" + jumUp + ", "
        + "weather=" + weather + ", "
        + "currencies=" + currencies + ", "
        + "currenciesExtra=" + currenciesExtra
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InformerParcelable) {
      InformerParcelable that = (InformerParcelable) o;
      // Compares jumUp with its own equals, then the three lists element by element. The && chain
      // stops at the first difference.
      return this.jumUp.equals(that.getJumUp())
          && this.weather.equals(that.getWeather())
          && this.currencies.equals(that.getCurrencies())
          && this.currenciesExtra.equals(that.getCurrenciesExtra());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes h = (h * 1000003) ^ next, with int overflow wrapping. For example, if jumUp's hash
    // were 0, h would be 1000003 after the first step. The second multiply would then give
    // 1000006000009, wrapped to -721379959, before weather's hash is XOR-ed in.
    int h = 1;
    h *= 1000003;
    h ^= jumUp.hashCode();
    h *= 1000003;
    h ^= weather.hashCode();
    h *= 1000003;
    h ^= currencies.hashCode();
    h *= 1000003;
    h ^= currenciesExtra.hashCode();
    return h;
  }

  /**
   * Fields stay null until their setter runs, and build() treats null as unset.
   */
  static final class Builder implements InformerParcelable.Builder {
    private JumUpParcelable jumUp;
    private List<WeatherParcelable> weather;
    private List<CurrencyParcelable> currencies;
    private List<CurrencyParcelable> currenciesExtra;

    Builder() {
    }

    private Builder(InformerParcelable source) {
      this.jumUp = source.getJumUp();
      this.weather = source.getWeather();
      this.currencies = source.getCurrencies();
      this.currenciesExtra = source.getCurrenciesExtra();
    }

    @Override
    public InformerParcelable.Builder jumUp(JumUpParcelable value) {
      if (value == null) {
        throw new NullPointerException("Null jumUp");
      }
      this.jumUp = value;
      return this;
    }

    @Override
    public InformerParcelable.Builder weather(List<WeatherParcelable> value) {
      if (value == null) {
        throw new NullPointerException("Null weather");
      }
      this.weather = value;
      return this;
    }

    /**
     * Only null is refused here, so an empty currencies list still satisfies build().
     */
    @Override
    public InformerParcelable.Builder currencies(List<CurrencyParcelable> value) {
      if (value == null) {
        throw new NullPointerException("Null currencies");
      }
      this.currencies = value;
      return this;
    }

    @Override
    public InformerParcelable.Builder currenciesExtra(List<CurrencyParcelable> value) {
      if (value == null) {
        throw new NullPointerException("Null currenciesExtra");
      }
      this.currenciesExtra = value;
      return this;
    }

    @Override
    public InformerParcelable build() {
      // With only jumUp and weather set, the message is 'Missing required properties: currencies
      // currenciesExtra'. It lists every gap at once rather than stopping at the first.
      String missing = "";
      if (this.jumUp == null) {
        missing += " jumUp";
      }
      if (this.weather == null) {
        missing += " weather";
      }
      if (this.currencies == null) {
        missing += " currencies";
      }
      if (this.currenciesExtra == null) {
        missing += " currenciesExtra";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's order, extra currencies first. Passing currencies and
      // currenciesExtra the other way round would compile and swap them.
      return new AutoValue_InformerParcelable(this.currenciesExtra, this.currencies, this.weather, this.jumUp);
    }
  }
}
