/*
 * Makes an informer currency entry Parcelable by writing its seventeen fields into a Parcel and
 * reading them back. writeToParcel writes each field with writeValue in constructor-parameter
 * order, and the private Parcel constructor reads the same seventeen entries in the same order and
 * casts each one. Adding, removing or reordering a field therefore means editing both sequences
 * and the public constructor together.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_InformersCurrency extends $AutoValue_InformersCurrency {
    private final static ClassLoader CL = AutoValue_InformersCurrency.class.getClassLoader();

    public AutoValue_InformersCurrency(String currencyTitle, String city, String incr, String exchangeTitle, String exchange, int cityId, String currencyHint, double incrNum, String currency, double rate, String link, String image, long date, String region, double rateToday, double incrNumToday, String incrToday) {
        super(currencyTitle, city, incr, exchangeTitle, exchange, cityId, currencyHint, incrNum, currency, rate, link, image, date, region, rateToday, incrNumToday, incrToday);
    }

    /**
     * Android looks up this public static field by name and uses createFromParcel and newArray to
     * rebuild instances.
     */
    public static final Parcelable.Creator<AutoValue_InformersCurrency> CREATOR = new Parcelable.Creator<AutoValue_InformersCurrency>() {
        @Override
        public AutoValue_InformersCurrency createFromParcel(Parcel in) {
            return new AutoValue_InformersCurrency(in);
        }

        @Override
        public AutoValue_InformersCurrency[] newArray(int size) {
            return new AutoValue_InformersCurrency[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getCurrencyTitle());
        dest.writeValue(getCity());
        dest.writeValue(getIncr());
        dest.writeValue(getExchangeTitle());
        dest.writeValue(getExchange());
        // Primitive getters are boxed on write: cityId becomes an Integer, date a Long, and
        // incrNum, rate, rateToday and incrNumToday become Doubles.
        dest.writeValue(getCityId());
        dest.writeValue(getCurrencyHint());
        dest.writeValue(getIncrNum());
        dest.writeValue(getCurrency());
        dest.writeValue(getRate());
        dest.writeValue(getLink());
        dest.writeValue(getImage());
        dest.writeValue(getDate());
        dest.writeValue(getRegion());
        dest.writeValue(getRateToday());
        dest.writeValue(getIncrNumToday());
        dest.writeValue(getIncrToday());
    }

    private AutoValue_InformersCurrency(Parcel in) {
        // Each cast must match the type written at the same position. For example, the sixth entry
        // was written from getCityId() as an Integer, so (int) unboxes it, while a (double) cast
        // there would throw ClassCastException.
        this(
            (java.lang.String) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (int) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (double) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (double) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (long) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (double) in.readValue(CL),
            (double) in.readValue(CL),
            (java.lang.String) in.readValue(CL));
    }
}
