/*
 * Parcels a pair of Double coordinates, latitude and then longitude. The private Parcel
 * constructor reads them back in that same order. Both values are boxed, so either may be null and
 * still round-trip.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LocationParcelable extends $AutoValue_LocationParcelable {

    public static final Parcelable.Creator<AutoValue_LocationParcelable> CREATOR = new Parcelable.Creator<AutoValue_LocationParcelable>() {

        @Override
        public AutoValue_LocationParcelable createFromParcel(Parcel in) {
            return new AutoValue_LocationParcelable(in);
        }

        @Override
        public AutoValue_LocationParcelable[] newArray(int size) {
            return new AutoValue_LocationParcelable[size];
        }

    };

    private final static ClassLoader CL = AutoValue_LocationParcelable.class.getClassLoader();

    public AutoValue_LocationParcelable(
            final Double latitude,
            final Double longitude) {
        super(
                latitude,
                longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both slots are Double. Swapping these two lines would not fail on read but would
        // transpose the coordinates.
        dest.writeValue(getLatitude());
        dest.writeValue(getLongitude());
    }

    /**
     * readValue returns a Double, or null for a null written above. Nothing is unboxed, so a
     * missing coordinate stays null.
     */
    private AutoValue_LocationParcelable(Parcel in) {
        this(
                (Double) in.readValue(CL),
                (Double) in.readValue(CL));
    }

}
