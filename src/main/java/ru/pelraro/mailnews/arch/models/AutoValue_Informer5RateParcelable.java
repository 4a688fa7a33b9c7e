/*
 * Parcels three lists of CurrencyParcelable, named extra, main and secondary. writeToParcel writes
 * them in that order and the private Parcel constructor reads them back in the same order. Because
 * all three slots share one type, the order itself is the only thing that tells them apart.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Informer5RateParcelable extends $AutoValue_Informer5RateParcelable {

    public static final Parcelable.Creator<AutoValue_Informer5RateParcelable> CREATOR = new Parcelable.Creator<AutoValue_Informer5RateParcelable>() {

        @Override
        public AutoValue_Informer5RateParcelable createFromParcel(Parcel in) {
            return new AutoValue_Informer5RateParcelable(in);
        }

        @Override
        public AutoValue_Informer5RateParcelable[] newArray(int size) {
            return new AutoValue_Informer5RateParcelable[size];
        }

    };

    /**
     * Used by readValue to load each CurrencyParcelable element's class and find its CREATOR.
     */
    private final static ClassLoader CL = AutoValue_Informer5RateParcelable.class.getClassLoader();

    public AutoValue_Informer5RateParcelable(
            final List<CurrencyParcelable> extra,
            final List<CurrencyParcelable> main,
            final List<CurrencyParcelable> secondary) {
        super(
                extra,
                main,
                secondary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping any two of these writes would raise no cast error on read, but it would move
        // currencies between the extra, main and secondary lists.
        dest.writeValue(getExtra());
        dest.writeValue(getMain());
        dest.writeValue(getSecondary());
    }

    /**
     * Each readValue yields a list, or null if the getter returned null. The generic cast is
     * unchecked.
     */
    private AutoValue_Informer5RateParcelable(Parcel in) {
        this(
                (List<CurrencyParcelable>) in.readValue(CL),
                (List<CurrencyParcelable>) in.readValue(CL),
                (List<CurrencyParcelable>) in.readValue(CL));
    }

}
