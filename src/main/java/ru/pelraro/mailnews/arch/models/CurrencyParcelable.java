/*
 * Holds one exchange or commodity rate, filled by Jackson from JSON through the generated builder
 * or copied from a stored CurrencyEntity by valueOf. find picks a rate from a list by its currency
 * code. validate uses find to assemble the three header rates: USD, EUR, and oil or, when oil is
 * missing, GBP. Rates and increments are floats and the date is a long, so those properties cannot
 * be null.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.arch.storage.room.entities.CurrencyEntity;

@JsonDeserialize(builder = $AutoValue_CurrencyParcelable.Builder.class)
@SuppressWarnings("unused")
public abstract class CurrencyParcelable implements Parcelable {

    /**
     * Codes compared with getCurrenciesName by find; validate looks up USD, EUR, OIL and GBP.
     */
    public static final String CURRENCY_USD = "USD";
    public static final String CURRENCY_EU = "EUR";
    public static final String CURRENCY_OIL = "OIL";
    public static final String CURRENCY_GBP = "GBP";
    public static final String USDOIL = "USD/OIL";
    public static final String INCR_PLUS = "plus";

    public static Builder builder() {
        return new $AutoValue_CurrencyParcelable.Builder();
    }

    @JsonProperty("region")
    public abstract String getRegion();

    @JsonProperty("city")
    public abstract String getCity();

    @JsonProperty("city_id")
    public abstract long getCitiesId();

    @JsonProperty("currency")
    public abstract String getCurrenciesName();

    @JsonProperty("currency_title")
    public abstract String getCurrencyTitle();

    @JsonProperty("currency_hint")
    public abstract String getCurrenciesHint();

    @JsonProperty("date")
    public abstract long getDate();

    @JsonProperty("exchangeTitle")
    public abstract String getExchangeTitle();

    @JsonProperty("exchange")
    public abstract String getExchange();

    @JsonProperty("incr")
    public abstract String getIncrement();

    /**
     * incr_num holds the numeric change while incr holds it as a string; the _today keys are the
     * same pair for today.
     */
    @JsonProperty("incr_num")
    public abstract float getIncrementsValue();

    @JsonProperty("incr_today")
    public abstract String getIncrementToday();

    @JsonProperty("incr_num_today")
    public abstract float getIncrementsValueToday();

    @JsonProperty("link")
    public abstract String getLink();

    @JsonProperty("rate")
    public abstract float getRate();

    @JsonProperty("rate_today")
    public abstract float getRateToday();

    @JsonProperty("image")
    public abstract String getImage();

    /**
     * Returns the first element whose currency name equals type. It returns null for a null or
     * empty list or when nothing matches. type must not be null because equals is called on it,
     * while a null name in the list simply never matches.
     */
    public static CurrencyParcelable find(final List<CurrencyParcelable> headers, final String type) {
        if (headers == null || headers.isEmpty()) return null;
        // Index loop over the list; for [EUR, USD] and type USD it returns the element at index 1.
        for (int index = 0; index < headers.size(); index++) {
            if (type.equals(headers.get(index).getCurrenciesName())) return headers.get(index);
        }
        return null;
    }

    /**
     * Builds a list of exactly three entries in fixed positions: USD at 0, EUR at 1, then the oil
     * rate or GBP at 2. Missing rates are stored as null rather than skipped, so positions never
     * shift. For example, an empty oil list and currencies [USD, GBP] give [USD, null, GBP].
     */
    public static List<CurrencyParcelable> validate(
            List<CurrencyParcelable> oil,
            List<CurrencyParcelable> currencies
    ) {
        List<CurrencyParcelable> headers = new ArrayList<>();
        // Oil is searched only in the oil list, and USD, EUR and GBP only in the currencies list.
        CurrencyParcelable oilCurrency = CurrencyParcelable.find(oil, CurrencyParcelable.CURRENCY_OIL);
        CurrencyParcelable usdCurrency = CurrencyParcelable.find(currencies, CurrencyParcelable.CURRENCY_USD);
        CurrencyParcelable euroCurrency = CurrencyParcelable.find(currencies, CurrencyParcelable.CURRENCY_EU);

        headers.add(usdCurrency);
        headers.add(euroCurrency);
        // GBP is only looked up when there is no oil rate
        headers.add(null == oilCurrency
                ? CurrencyParcelable.find(currencies, CurrencyParcelable.CURRENCY_GBP)
                : oilCurrency);


        return headers;
    }

    /**
     * Copies all seventeen properties from the stored entity into a new value; every builder
     * setter is called, so none is left unset.
     */
    public static CurrencyParcelable valueOf(CurrencyEntity entity) {
        return builder()
                .citiesId(entity.getCitiesId())
                .city(entity.getCity())
                .currenciesHint(entity.getCurrenciesHint())
                .currenciesName(entity.getCurrenciesName())
                .currencyTitle(entity.getCurrencyTitle())
                .date(entity.getDate())
                .exchange(entity.getExchange())
                .exchangeTitle(entity.getExchangeTitle())
                .increment(entity.getIncrement())
                .incrementsValue(entity.getIncrementsValue())
                .incrementsValueToday(entity.getIncrementsValueToday())
                .incrementToday(entity.getIncrementToday())
                .link(entity.getLink())
                .rate(entity.getRate())
                .rateToday(entity.getRateToday())
                .image(entity.getImage())
                .region(entity.getRegion())
                .build();
    }

    /**
     * Builder used by Jackson; each setter carries the same JSON key as its getter, so one key
     * fills one property.
     */
    public interface Builder {

        @JsonProperty("region")
        Builder region(String region);

        @JsonProperty("city")
        Builder city(String city);

        @JsonProperty("city_id")
        Builder citiesId(long citiesId);

        @JsonProperty("currency")
        Builder currenciesName(String currenciesName);

        @JsonProperty("currency_title")
        Builder currencyTitle(String currencyTitle);

        @JsonProperty("currency_hint")
        Builder currenciesHint(String currenciesHint);

        @JsonProperty("date")
        Builder date(long date);

        @JsonProperty("exchangeTitle")
        Builder exchangeTitle(String exchangeTitle);

        @JsonProperty("exchange")
        Builder exchange(String exchange);

        @JsonProperty("incr")
        Builder increment(String increment);

        @JsonProperty("incr_num")
        Builder incrementsValue(float incrementsValue);

        @JsonProperty("incr_today")
        Builder incrementToday(String incrementToday);

        @JsonProperty("incr_num_today")
        Builder incrementsValueToday(float incrementsValueToday);

        @JsonProperty("link")
        Builder link(String link);

        @JsonProperty("rate")
        Builder rate(float rate);

        @JsonProperty("rate_today")
        Builder rateToday(float rateToday);

        @JsonProperty("image")
        Builder image(String image);

        CurrencyParcelable build();
    }
}
