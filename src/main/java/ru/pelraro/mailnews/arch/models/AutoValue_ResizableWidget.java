/*
 * Describes one resizable widget: three currency-rate lists, a weather list, the widget id, an
 * opacity and three on/off flags named dark, currency and weather. All nine properties are
 * required. The Builder rejects null at each setter, and build lists every property left unset
 * before calling the private constructor. Unlike the JSON models beside it, no getter carries a
 * JSON name. equals and hashCode cover all nine fields in declaration order.
 */
package ru.pelraro.mailnews.arch.models;

import java.util.List;

final class AutoValue_ResizableWidget extends ResizableWidget {

  private final List<Currency> rateExtra;
  private final List<Currency> rateMain;
  private final List<Currency> rateSecondary;
  private final List<Weather> weathers;
  private final int appWidgetId;
  /**
   * Opacity and the three flags are boxed yet never null in a built instance, because their
   * setters and build both refuse null; equals and hashCode rely on this and dereference them
   * directly.
   */
  private final Float opacity;
  private final Boolean dark;
  private final Boolean currency;
  private final Boolean weather;

  /**
   * Private and reached only from Builder.build after its checks, so every reference field here is
   * non-null.
   */
  private AutoValue_ResizableWidget(
      List<Currency> rateExtra,
      List<Currency> rateMain,
      List<Currency> rateSecondary,
      List<Weather> weathers,
      int appWidgetId,
      Float opacity,
      Boolean dark,
      Boolean currency,
      Boolean weather) {
    this.rateExtra = rateExtra;
    this.rateMain = rateMain;
    this.rateSecondary = rateSecondary;
    this.weathers = weathers;
    this.appWidgetId = appWidgetId;
    this.opacity = opacity;
    this.dark = dark;
    this.currency = currency;
    this.weather = weather;
  }

  @Override
  public List<Currency> getRateExtra() {
    return rateExtra;
  }

  @Override
  public List<Currency> getRateMain() {
    return rateMain;
  }

  @Override
  public List<Currency> getRateSecondary() {
    return rateSecondary;
  }

  @Override
  public List<Weather> getWeathers() {
    return weathers;
  }

  @Override
  public int getAppWidgetId() {
    return appWidgetId;
  }

  @Override
  public Float getOpacity() {
    return opacity;
  }

  @Override
  public Boolean getDark() {
    return dark;
  }

  @Override
  public Boolean getCurrency() {
    return currency;
  }

  @Override
  public Boolean getWeather() {
    return weather;
  }

  @Override
  public String toString() {
    return "ResizableWidget{"
        + "rateExtra=" + rateExtra + ", "
        + "rateMain=" + rateMain + ", "
        + "rateSecondary=" + rateSecondary + ", "
        + "weathers=" + weathers + ", "
        + "appWidgetId=" + appWidgetId + ", "
        + "opacity=" + opacity + ", "
        + "dark=" + dark + ", "
        + "currency=" + currency + ", "
        + "weather=" + weather
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResizableWidget) {
      ResizableWidget that = (ResizableWidget) o;
      // Lists are compared by contents and order under the List contract, so two widgets holding
      // different list objects with equal elements are equal.
      return (this.rateExtra.equals(that.getRateExtra()))
          && (this.rateMain.equals(that.getRateMain()))
          && (this.rateSecondary.equals(that.getRateSecondary()))
          && (this.weathers.equals(that.getWeathers()))
          && (this.appWidgetId == that.getAppWidgetId())
          && (this.opacity.equals(that.getOpacity()))
          && (this.dark.equals(that.getDark()))
          && (this.currency.equals(that.getCurrency()))
          && (this.weather.equals(that.getWeather()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rateExtra.hashCode();
    h$ *= 1000003;
    h$ ^= rateMain.hashCode();
    h$ *= 1000003;
    h$ ^= rateSecondary.hashCode();
    h$ *= 1000003;
    h$ ^= weathers.hashCode();
    h$ *= 1000003;
    // appWidgetId is already an int, so it is XORed in as is, with no hash call.
    h$ ^= appWidgetId;
    h$ *= 1000003;
    // Float.hashCode and Float.equals both work from the float's bit pattern, so opacity 0.0f and
    // -0.0f make different widgets, while NaN equals NaN.
    h$ ^= opacity.hashCode();
    h$ *= 1000003;
    h$ ^= dark.hashCode();
    h$ *= 1000003;
    h$ ^= currency.hashCode();
    h$ *= 1000003;
    h$ ^= weather.hashCode();
    return h$;
  }

  /**
   * Keeps values between setter calls; every field starts null, and a repeated setter call keeps
   * only the last value.
   */
  static final class Builder implements ResizableWidget.Builder {
    private List<Currency> rateExtra;
    private List<Currency> rateMain;
    private List<Currency> rateSecondary;
    private List<Weather> weathers;
    /**
     * Boxed so build can tell an unset widget id from id 0; calling appWidgetId(0) counts as set.
     */
    private Integer appWidgetId;
    private Float opacity;
    private Boolean dark;
    private Boolean currency;
    private Boolean weather;
    Builder() {
    }
    /**
     * Each list setter keeps the passed list itself, so the built widget shares that list with the
     * caller.
     */
    @Override
    public ResizableWidget.Builder rateExtra(List<Currency> rateExtra) {
      if (rateExtra == null) {
        throw new NullPointerException("Null rateExtra");
      }
      this.rateExtra = rateExtra;
      return this;
    }
    @Override
    public ResizableWidget.Builder rateMain(List<Currency> rateMain) {
      if (rateMain == null) {
        throw new NullPointerException("Null rateMain");
      }
      this.rateMain = rateMain;
      return this;
    }
    @Override
    public ResizableWidget.Builder rateSecondary(List<Currency> rateSecondary) {
      if (rateSecondary == null) {
        throw new NullPointerException("Null rateSecondary");
      }
      this.rateSecondary = rateSecondary;
      return this;
    }
    @Override
    public ResizableWidget.Builder weathers(List<Weather> weathers) {
      if (weathers == null) {
        throw new NullPointerException("Null weathers");
      }
      this.weathers = weathers;
      return this;
    }
    @Override
    public ResizableWidget.Builder appWidgetId(int appWidgetId) {
      this.appWidgetId = appWidgetId;
      return this;
    }
    /**
     * Takes a boxed Float and throws NullPointerException for null, so an opacity must always be
     * given, even though the property is typed as an object.
     */
    @Override
    public ResizableWidget.Builder opacity(Float opacity) {
      if (opacity == null) {
        throw new NullPointerException("Null opacity");
      }
      this.opacity = opacity;
      return this;
    }
    @Override
    public ResizableWidget.Builder dark(Boolean dark) {
      if (dark == null) {
        throw new NullPointerException("Null dark");
      }
      this.dark = dark;
      return this;
    }
    @Override
    public ResizableWidget.Builder currency(Boolean currency) {
      if (currency == null) {
        throw new NullPointerException("Null currency");
      }
      this.currency = currency;
      return this;
    }
    @Override
    public ResizableWidget.Builder weather(Boolean weather) {
      if (weather == null) {
        throw new NullPointerException("Null weather");
      }
      this.weather = weather;
      return this;
    }
    @Override
    public ResizableWidget build() {
      // Gathers all missing names into one message; a builder given only the four lists and
      // appWidgetId fails with "Missing required properties: opacity dark currency weather".
      String missing = "";
      if (this.rateExtra == null) {
        missing += " rateExtra";
      }
      if (this.rateMain == null) {
        missing += " rateMain";
      }
      if (this.rateSecondary == null) {
        missing += " rateSecondary";
      }
      if (this.weathers == null) {
        missing += " weathers";
      }
      if (this.appWidgetId == null) {
        missing += " appWidgetId";
      }
      if (this.opacity == null) {
        missing += " opacity";
      }
      if (this.dark == null) {
        missing += " dark";
      }
      if (this.currency == null) {
        missing += " currency";
      }
      if (this.weather == null) {
        missing += " weather";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ResizableWidget(
          this.rateExtra,
          this.rateMain,
          this.rateSecondary,
          this.weathers,
          this.appWidgetId,
          this.opacity,
          this.dark,
          this.currency,
          this.weather);
    }
  }

}
