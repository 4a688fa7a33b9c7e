/*
 * Parcels informer data: two currency lists, a weather list and a nested JumUpParcelable.
 * writeToParcel writes the four values in constructor order through the inherited getters.
 * CREATOR's Parcel constructor reads them back in that order. The nested objects and list elements
 * are re-created through their own CREATORs, found with the class loader CL.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_InformerParcelable extends $AutoValue_InformerParcelable {

    public static final Parcelable.Creator<AutoValue_InformerParcelable> CREATOR = new Parcelable.Creator<AutoValue_InformerParcelable>() {

        @Override
        public AutoValue_InformerParcelable createFromParcel(Parcel in) {
            return new AutoValue_InformerParcelable(in);
        }

        @Override
        public AutoValue_InformerParcelable[] newArray(int size) {
            return new AutoValue_InformerParcelable[size];
        }

    };

    private final static ClassLoader CL = AutoValue_InformerParcelable.class.getClassLoader();

    public AutoValue_InformerParcelable(
            final List<CurrencyParcelable> currenciesExtra,
            final List<CurrencyParcelable> currencies,
            final List<WeatherParcelable> weather,
            final JumUpParcelable jumUp) {
        super(
                currenciesExtra,
                currencies,
                weather,
                jumUp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // currenciesExtra is written before currencies, and both have the same list type. Swapping
        // these two writes would pass every cast on read yet exchange the two lists.
        dest.writeValue(getCurrenciesExtra());
        dest.writeValue(getCurrencies());
        dest.writeValue(getWeather());
        dest.writeValue(getJumUp());
    }

    /**
     * The List casts are unchecked, so the element types are not tested here. The last slot is
     * cast to JumUpParcelable and fails with ClassCastException if the parcel holds anything else
     * there.
     */
    private AutoValue_InformerParcelable(Parcel in) {
        this(
                (List<CurrencyParcelable>) in.readValue(CL),
                (List<CurrencyParcelable>) in.readValue(CL),
                (List<WeatherParcelable>) in.readValue(CL),
                (JumUpParcelable) in.readValue(CL));
    }

}
