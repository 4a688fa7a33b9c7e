/*
 * Holds informer data as an immutable value: two currency lists, a JumUpParcelable and a weather
 * list. Equality and hashing are field by field. A mutable Builder collects the four values in any
 * order and build() passes them straight to the constructor. Every property may be null and none
 * is checked, so a partly filled Builder still builds. The lists are kept as the references
 * supplied, not copies.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;

// Value class for Informer: what AutoValue generates for it, written out.
final class AutoValue_Informer extends Informer {

  /**
   * currencies and currenciesExtra are separate lists of the same element type, and equals and
   * hashCode treat them as distinct fields in this order.
   */
  private final List<Currency> currencies;
  private final List<Currency> currenciesExtra;
  private final JumUpParcelable jumUp;
  private final List<Weather> weather;

  /**
   * There are no null checks, unlike sibling classes with required properties. Any argument may be
   * null.
   */
  AutoValue_Informer(List<Currency> currencies, List<Currency> currenciesExtra, JumUpParcelable jumUp, List<Weather> weather) {
    this.currencies = currencies;
    this.currenciesExtra = currenciesExtra;
    this.jumUp = jumUp;
    this.weather = weather;
  }

  @Override
  public List<Currency> getCurrencies() {
    return currencies;
  }

  @Override
  public List<Currency> getCurrenciesExtra() {
    return currenciesExtra;
  }

  @Override
  public JumUpParcelable getJumUp() {
    return jumUp;
  }

  @Override
  public List<Weather> getWeather() {
    return weather;
  }

  @Override
  public String toString() {
    return "Informer{"
        + "currencies=" + currencies + ", "
        + "currenciesExtra=" + currenciesExtra + ", "
        + "jumUp=" + jumUp + ", "
        + "weather=" + weather
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Informer) {
      Informer that = (Informer) o;
      // Each property is compared null-safely: null matches only null, and otherwise the contained
      // object's equals decides. For the lists this means element-wise, order-sensitive
      // comparison.
      return (this.currencies == null ? that.getCurrencies() == null : this.currencies.equals(that.getCurrencies()))
          && (this.currenciesExtra == null ? that.getCurrenciesExtra() == null : this.currenciesExtra.equals(that.getCurrenciesExtra()))
          && (this.jumUp == null ? that.getJumUp() == null : this.jumUp.equals(that.getJumUp()))
          && (this.weather == null ? that.getWeather() == null : this.weather.equals(that.getWeather()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four multiply-by-1000003-then-XOR rounds in declaration order, with null contributing 0.
    // Swapping the contents of currencies and currenciesExtra therefore changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= (currencies == null) ? 0 : currencies.hashCode();
    h *= 1000003;
    h ^= (currenciesExtra == null) ? 0 : currenciesExtra.hashCode();
    h *= 1000003;
    h ^= (jumUp == null) ? 0 : jumUp.hashCode();
    h *= 1000003;
    h ^= (weather == null) ? 0 : weather.hashCode();
    return h;
  }

  /**
   * The Builder's fields mirror the value's fields. Each setter overwrites the stored value and
   * returns this, so the last call for a property wins.
   */
  static final class Builder implements Informer.Builder {
    private List<Currency> currencies;
    private List<Currency> currenciesExtra;
    private JumUpParcelable jumUp;
    private List<Weather> weather;

    Builder() {
    }

    private Builder(Informer source) {
      this.currencies = source.getCurrencies();
      this.currenciesExtra = source.getCurrenciesExtra();
      this.jumUp = source.getJumUp();
      this.weather = source.getWeather();
    }

    @Override
    public Informer.Builder currencies(List<Currency> currencies) {
      this.currencies = currencies;
      return this;
    }

    @Override
    public Informer.Builder currenciesExtra(List<Currency> currenciesExtra) {
      this.currenciesExtra = currenciesExtra;
      return this;
    }

    @Override
    public Informer.Builder jumUp(JumUpParcelable jumUp) {
      this.jumUp = jumUp;
      return this;
    }

    @Override
    public Informer.Builder weather(List<Weather> weather) {
      this.weather = weather;
      return this;
    }

    @Override
    public Informer build() {
      // This never throws. An empty Builder yields an Informer whose four getters all return null.
      return new AutoValue_Informer(this.currencies, this.currenciesExtra, this.jumUp, this.weather);
    }
  }
}
