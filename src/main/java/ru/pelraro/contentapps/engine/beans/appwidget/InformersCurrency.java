/*
 * Holds one currency quote of the informer for a city and region. It keeps the rate now and today,
 * the change as text and as a number, the exchange and its titles, an image, a link and a date.
 * Jackson builds it from JSON through the builder named in the annotation, matching each key to
 * the builder method with the same @JsonProperty, and the result travels as a Parcelable.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = AutoParcel_InformersCurrency.InformersCurrencyBuilder.class)
public abstract class InformersCurrency implements android.os.Parcelable {

    @JsonProperty("city")
    @NonNull
    public abstract String getCity();

    @JsonProperty("city_id")
    public abstract int getCityId();

    @JsonProperty("currency")
    @NonNull
    public abstract String getCurrency();

    @JsonProperty("currency_hint")
    @NonNull
    public abstract String getCurrencyHint();

    @JsonProperty("currency_title")
    @NonNull
    public abstract String getCurrencyTitle();

    @JsonProperty("date")
    public abstract long getDate();

    @JsonProperty("exchange")
    @NonNull
    public abstract String getExchange();

    /**
     * This key is camelCase while the others use underscores, so it must keep its exact spelling
     * on both the getter and the builder to match the JSON.
     */
    @JsonProperty("exchangeTitle")
    @NonNull
    public abstract String getExchangeTitle();

    @JsonProperty("image")
    @NonNull
    public abstract String getImage();

    /**
     * The change appears twice, as text in incr and as a number in incr_num, and the today fields
     * repeat that pair.
     */
    @JsonProperty("incr")
    @NonNull
    public abstract String getIncr();

    @JsonProperty("incr_num")
    public abstract double getIncrNum();

    @JsonProperty("incr_num_today")
    public abstract double getIncrNumToday();

    @JsonProperty("incr_today")
    @NonNull
    public abstract String getIncrToday();

    @JsonProperty("link")
    @NonNull
    public abstract String getLink();

    /**
     * Both rates are doubles, kept apart from the text fields so they can be used in arithmetic.
     */
    @JsonProperty("rate")
    public abstract double getRate();

    @JsonProperty("rate_today")
    public abstract double getRateToday();

    @JsonProperty("region")
    @NonNull
    public abstract String getRegion();

    @NonNull
    public static Builder builder() {
        return new AutoParcel_InformersCurrency.InformersCurrencyBuilder();
    }

    public interface Builder {

        @JsonProperty("city")
        Builder city(String city);

        /**
         * The builder method is named cityId although its parameter is named id; only the JSON key
         * city_id decides the mapping.
         */
        @JsonProperty("city_id")
        Builder cityId(int id);

        @JsonProperty("currency")
        Builder currency(String currency);

        @JsonProperty("currency_hint")
        Builder currencyHint(String currencyHint);

        @JsonProperty("currency_title")
        Builder currencyTitle(String currencyTitle);

        @JsonProperty("date")
        Builder date(long date);

        @JsonProperty("exchange")
        Builder exchange(String exchange);

        @JsonProperty("exchangeTitle")
        Builder exchangeTitle(String exchangeTitle);

        @JsonProperty("image")
        Builder image(String base64EncodedImageText);

        @JsonProperty("incr")
        Builder incr(String incr);

        @JsonProperty("incr_num")
        Builder incrNum(double incrNum);

        @JsonProperty("incr_num_today")
        Builder incrNumToday(double incrNumToday);

        @JsonProperty("incr_today")
        Builder incrToday(String incrToday);

        @JsonProperty("link")
        Builder link(String link);

        @JsonProperty("rate")
        Builder rate(double rate);

        @JsonProperty("rate_today")
        Builder rateToday(double rateToday);

        @JsonProperty("region")
        Builder region(String region);

        InformersCurrency build();

    }

}
