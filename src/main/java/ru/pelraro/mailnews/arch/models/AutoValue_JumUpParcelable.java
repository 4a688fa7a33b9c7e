/*
 * Parcels a record of nine properties, four of them primitives: citiesId and timeStamp are long,
 * grade and trend are int. writeToParcel writes them through the inherited getters in constructor
 * order. CREATOR's Parcel constructor reads them back in that order and passes them to the public
 * constructor. The primitive slots are boxed on write and unboxed on read.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_JumUpParcelable extends $AutoValue_JumUpParcelable {

    public static final Parcelable.Creator<AutoValue_JumUpParcelable> CREATOR = new Parcelable.Creator<AutoValue_JumUpParcelable>() {

        @Override
        public AutoValue_JumUpParcelable createFromParcel(Parcel in) {
            return new AutoValue_JumUpParcelable(in);
        }

        @Override
        public AutoValue_JumUpParcelable[] newArray(int size) {
            return new AutoValue_JumUpParcelable[size];
        }

    };

    private final static ClassLoader CL = AutoValue_JumUpParcelable.class.getClassLoader();

    /**
     * Takes primitives for citiesId, timeStamp, grade and trend, so callers, including the Parcel
     * constructor below, must supply non-null numbers.
     */
    public AutoValue_JumUpParcelable(
            final String comment,
            final String city,
            final long citiesId,
            final long timeStamp,
            final String image,
            final int grade,
            final String url,
            final int trend,
            final String color) {
        super(
                comment,
                city,
                citiesId,
                timeStamp,
                image,
                grade,
                url,
                trend,
                color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getComment());
        dest.writeValue(getCity());
        // writeValue receives the id as a boxed Long and tags it, so readValue below returns a
        // Long for this slot.
        dest.writeValue(getCitiesId());
        dest.writeValue(getTimeStamp());
        dest.writeValue(getImage());
        dest.writeValue(getGrade());
        dest.writeValue(getUrl());
        dest.writeValue(getTrend());
        dest.writeValue(getColor());
    }

    /**
     * Each (Long) or (Integer) result is unboxed into a primitive parameter of this(...). A null
     * in any of those four slots would throw NullPointerException during unboxing. For example,
     * the third slot must hold a Long such as 42L, which becomes citiesId 42.
     */
    private AutoValue_JumUpParcelable(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (Long) in.readValue(CL),
                (String) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL));
    }

}
