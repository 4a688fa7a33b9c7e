/*
 * Plain mutable holder with a getter and setter for each of its seventeen fields and no logic,
 * validation or copying. The numeric fields are primitives, so an unset id, date, rate or
 * increment value reads as zero rather than null, unlike the boxed numbers of WeatherEntity, while
 * text fields default to null. Nothing links one field to another; a caller that changes a rate
 * must set every related field itself.
 */
package ru.pelraro.mailnews.arch.storage.room.entities;

/**
 * A stored currency rate row, as the currency models copy it.
 */
public class CurrencyEntity {

    /**
     * A primitive long: a row whose city id was never set reads 0, which can't be told from a real
     * 0.
     */
    private long citiesId;
    private String city;
    private String currenciesHint;
    private String currenciesName;
    private String currencyTitle;
    /**
     * Also primitive, so an unset date reads 0.
     */
    private long date;
    private String exchange;
    private String exchangeTitle;
    /**
     * Increments are kept in two forms, text (increment, incrementToday) and float
     * (incrementsValue, incrementsValueToday); setting one form does not update the other.
     */
    private String increment;
    private float incrementsValue;
    private float incrementsValueToday;
    private String incrementToday;
    private String link;
    /**
     * rate and rateToday are floats, so they hold only about seven significant digits; a rate such
     * as 12345.678 is stored as 12345.678 rounded to the nearest float.
     */
    private float rate;
    private float rateToday;
    private String image;
    private String region;

    public long getCitiesId() {
        return citiesId;
    }

    public void setCitiesId(long citiesId) {
        this.citiesId = citiesId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCurrenciesHint() {
        return currenciesHint;
    }

    public void setCurrenciesHint(String currenciesHint) {
        this.currenciesHint = currenciesHint;
    }

    public String getCurrenciesName() {
        return currenciesName;
    }

    public void setCurrenciesName(String currenciesName) {
        this.currenciesName = currenciesName;
    }

    public String getCurrencyTitle() {
        return currencyTitle;
    }

    public void setCurrencyTitle(String currencyTitle) {
        this.currencyTitle = currencyTitle;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getExchangeTitle() {
        return exchangeTitle;
    }

    public void setExchangeTitle(String exchangeTitle) {
        this.exchangeTitle = exchangeTitle;
    }

    public String getIncrement() {
        return increment;
    }

    public void setIncrement(String increment) {
        this.increment = increment;
    }

    public float getIncrementsValue() {
        return incrementsValue;
    }

    public void setIncrementsValue(float incrementsValue) {
        this.incrementsValue = incrementsValue;
    }

    public float getIncrementsValueToday() {
        return incrementsValueToday;
    }

    public void setIncrementsValueToday(float incrementsValueToday) {
        this.incrementsValueToday = incrementsValueToday;
    }

    public String getIncrementToday() {
        return incrementToday;
    }

    public void setIncrementToday(String incrementToday) {
        this.incrementToday = incrementToday;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getRateToday() {
        return rateToday;
    }

    public void setRateToday(float rateToday) {
        this.rateToday = rateToday;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
