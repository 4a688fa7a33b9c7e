/*
 * Parcels a bundle made of two lists and one nested value. writeToParcel writes the rate list, the
 * weather list and the jumUp value in that order, and the Parcel constructor reads them back in
 * the same order for the public constructor. Rebuilding the nested objects relies on the class
 * loader CL.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Informer5Parcelable extends $AutoValue_Informer5Parcelable {

    public static final Parcelable.Creator<AutoValue_Informer5Parcelable> CREATOR = new Parcelable.Creator<AutoValue_Informer5Parcelable>() {

        @Override
        public AutoValue_Informer5Parcelable createFromParcel(Parcel in) {
            return new AutoValue_Informer5Parcelable(in);
        }

        @Override
        public AutoValue_Informer5Parcelable[] newArray(int size) {
            return new AutoValue_Informer5Parcelable[size];
        }

    };

    /**
     * Needed here above all: readValue must load the element classes of the lists and the
     * JumUpParcelable class before it can find their CREATORs.
     */
    private final static ClassLoader CL = AutoValue_Informer5Parcelable.class.getClassLoader();

    public AutoValue_Informer5Parcelable(
            final List<Informer5RateParcelable> rate,
            final List<WeatherParcelable> weathers,
            final JumUpParcelable jumUp) {
        super(
                rate,
                weathers,
                jumUp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a List element by element, each with its own type tag, so list
        // elements must themselves be values that Parcel can write.
        dest.writeValue(getRate());
        dest.writeValue(getWeathers());
        dest.writeValue(getJumUp());
    }

    /**
     * The casts to generic List types are unchecked: only the outer list type is tested, and
     * element types are not verified until the elements are used.
     */
    private AutoValue_Informer5Parcelable(Parcel in) {
        this(
                (List<Informer5RateParcelable>) in.readValue(CL),
                (List<WeatherParcelable>) in.readValue(CL),
                (JumUpParcelable) in.readValue(CL));
    }

}
