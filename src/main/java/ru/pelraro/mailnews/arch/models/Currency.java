/*
 * Immutable currency-rate record that Jackson fills from JSON through its generated builder, and
 * that valueOf rebuilds from a stored CurrencyEntity, so network and database rows end up as the
 * same value type. validate picks the rates to show from two lists: USD and EUR from one list, and
 * the oil rate from the other, or GBP when the oil rate is missing. No property is @Nullable, so
 * build() rejects any unset property and each generated setter rejects null.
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

@AutoValue
@JsonDeserialize(builder = AutoValue_Currency.Builder.class)
public abstract class Currency {
    public static final String USDOIL = "USD/OIL";
    public static final String CURRENCY_OIL = "OIL";
    public static final String CURRENCY_EU = "EUR";
    public static final String CURRENCY_GBP = "GBP";
    public static final String CURRENCY_USD = "USD";

    public static final String INCR_PLUS = "plus";

    public static Builder builder() {
        return new AutoValue_Currency.Builder();
    }

    @Nullable
    private static Currency find(final List<Currency> data, @NonNull final String name) {
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                if (name.equals(data.get(i).getCurrenciesName())) {
                    return data.get(i);
                }
            }
        }
        return null;
    }

    /**
     * The result order is fixed: USD, then EUR, then oil or GBP, with absent entries skipped, so
     * the list holds zero to three items. Oil is looked up in data and the others in currencies.
     * Example: data without an OIL entry and currencies holding GBP and USD yields [USD, GBP];
     * adding an OIL entry to data makes it [USD, OIL].
     */
    public static List<Currency> validate(final List<Currency> data, final List<Currency> currencies) {
        final List<Currency> localCurrencies = new ArrayList<>();
        final Currency usdToOil = find(data, CURRENCY_OIL);
        final Currency usd = find(currencies, CURRENCY_USD);
        final Currency euro = find(currencies, CURRENCY_EU);
        final Currency gbp = find(currencies, CURRENCY_GBP);

        if (usd != null) localCurrencies.add(usd);
        if (euro != null) localCurrencies.add(euro);
        // GBP fills the third slot only when no oil entry was found, so the two never appear
        // together.
        if (usdToOil != null) localCurrencies.add(usdToOil);
        else if (gbp != null) localCurrencies.add(gbp);
        return localCurrencies;
    }

    @JsonProperty("city_id")
    public abstract long getCitiesId();

    @JsonProperty("city")
    public abstract String getCity();

    @JsonProperty("currency_hint")
    public abstract String getCurrenciesHint();

    @JsonProperty("currency")
    public abstract String getCurrenciesName();

    @JsonProperty("currency_title")
    public abstract String getCurrencyTitle();

    @JsonProperty("date")
    public abstract long getDate();

    @JsonProperty("exchange")
    public abstract String getExchange();

    /**
     * Unlike the other keys this one is camelCase, and it binds only when spelled exactly so in
     * the JSON.
     */
    @JsonProperty("exchangeTitle")
    public abstract String getExchangeTitle();

    @JsonProperty("image")
    public abstract String getImage();

    @JsonProperty("incr")
    public abstract String getIncrement();

    @JsonProperty("incr_today")
    public abstract String getIncrementToday();

    @JsonProperty("incr_num")
    public abstract float getIncrementsValue();

    @JsonProperty("incr_num_today")
    public abstract float getIncrementsValueToday();

    @JsonProperty("link")
    public abstract String getLink();

    @JsonProperty("rate")
    public abstract float getRate();

    @JsonProperty("rate_today")
    public abstract float getRateToday();

    @JsonProperty("region")
    public abstract String getRegion();

    public static Currency valueOf(final CurrencyEntity rhs) {
        return Currency.builder()
            .citiesId(rhs.getCitiesId())
            .city(rhs.getCity())
            .currenciesHint(rhs.getCurrenciesHint())
            .currenciesName(rhs.getCurrenciesName())
            .currencyTitle(rhs.getCurrencyTitle())
            .date(rhs.getDate())
            .exchange(rhs.getExchange())
            .exchangeTitle(rhs.getExchangeTitle())
            .increment(rhs.getIncrement())
            .incrementsValue(rhs.getIncrementsValue())
            .incrementsValueToday(rhs.getIncrementsValueToday())
            .incrementToday(rhs.getIncrementToday())
            .link(rhs.getLink())
            .rate(rhs.getRate())
            .rateToday(rhs.getRateToday())
            .image(rhs.getImage())
            .region(rhs.getRegion())
            .build();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("city_id")
        Builder citiesId(long value);

        @JsonProperty("city")
        Builder city(String value);

        @JsonProperty("currency_hint")
        Builder currenciesHint(String value);

        @JsonProperty("currency")
        Builder currenciesName(String value);

        @JsonProperty("currency_title")
        Builder currencyTitle(String value);

        @JsonProperty("date")
        Builder date(long value);

        @JsonProperty("exchange")
        Builder exchange(String value);

        @JsonProperty("exchangeTitle")
        Builder exchangeTitle(String value);

        @JsonProperty("image")
        Builder image(String value);

        @JsonProperty("incr")
        Builder increment(String value);

        @JsonProperty("incr_today")
        Builder incrementToday(String value);

        @JsonProperty("incr_num")
        Builder incrementsValue(float value);

        @JsonProperty("incr_num_today")
        Builder incrementsValueToday(float value);

        @JsonProperty("link")
        Builder link(String value);

        @JsonProperty("rate")
        Builder rate(float value);

        @JsonProperty("rate_today")
        Builder rateToday(float value);

        @JsonProperty("region")
        Builder region(String value);

        Currency build();
    }
}
