/*
 * Concrete Parcelable form of CurrencyParcelable, a currency rate record. It holds titles, city
 * and region, exchange fields, hint and name, link and image, two rates with their increments, a
 * date and a city id. writeToParcel writes the seventeen properties in constructor order, and
 * CREATOR's private Parcel constructor reads them back in that same order. The primitive long and
 * float values are boxed on write and unboxed on read.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
final class AutoValue_CurrencyParcelable extends $AutoValue_CurrencyParcelable {

    public static final Parcelable.Creator<AutoValue_CurrencyParcelable> CREATOR = new Creator<AutoValue_CurrencyParcelable>() {
        @Override
        public AutoValue_CurrencyParcelable createFromParcel(Parcel in) {
            return new AutoValue_CurrencyParcelable(in);
        }

        @Override
        public AutoValue_CurrencyParcelable[] newArray(int size) {
            return new AutoValue_CurrencyParcelable[size];
        }
    };

    private static final ClassLoader CL = AutoValue_CurrencyParcelable.class.getClassLoader();

    public AutoValue_CurrencyParcelable(
            String currencyTitle,
            String city,
            String increment,
            String exchangeTitle,
            String exchange,
            long citiesId,
            String currenciesHint,
            String incrementToday,
            float incrementsValue,
            String currenciesName,
            float rate,
            String link,
            long date,
            String region,
            float rateToday,
            float incrementsValueToday,
            String image) {
        super(currencyTitle, city, increment, exchangeTitle, exchange, citiesId, currenciesHint, incrementToday, incrementsValue, currenciesName, rate, link, date, region, rateToday, incrementsValueToday, image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getCurrencyTitle());
        dest.writeValue(getCity());
        dest.writeValue(getIncrement());
        dest.writeValue(getExchangeTitle());
        dest.writeValue(getExchange());
        // citiesId is a primitive long, and writeValue boxes it to Long, so the reader must cast
        // it to Long, not Integer; date is handled the same way.
        dest.writeValue(getCitiesId());
        dest.writeValue(getCurrenciesHint());
        dest.writeValue(getIncrementToday());
        // Floats are likewise stored as Float, and incrementsValue, rate, rateToday and
        // incrementsValueToday each read back with a Float cast.
        dest.writeValue(getIncrementsValue());
        dest.writeValue(getCurrenciesName());
        dest.writeValue(getRate());
        dest.writeValue(getLink());
        dest.writeValue(getDate());
        dest.writeValue(getRegion());
        dest.writeValue(getRateToday());
        dest.writeValue(getIncrementsValueToday());
        dest.writeValue(getImage());
    }

    /**
     * Reads are matched to writes only by position: there are eleven Strings, two Longs and four
     * Floats. Moving a single String write shifts every later String into a different property
     * without any cast error.
     */
    private AutoValue_CurrencyParcelable(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Float) in.readValue(CL),
                (String) in.readValue(CL),
                (Float) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (String) in.readValue(CL),
                (Float) in.readValue(CL),
                (Float) in.readValue(CL),
                (String) in.readValue(CL));
    }
}
