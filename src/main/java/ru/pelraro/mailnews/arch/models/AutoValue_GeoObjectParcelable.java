/*
 * Writes a geographic object's city, country, id and region names into an Android Parcel and
 * rebuilds the object from one. The same four slots are read back in the order they were written.
 * CREATOR is the entry point Android uses to unparcel the object.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GeoObjectParcelable extends $AutoValue_GeoObjectParcelable {

    public static final Parcelable.Creator<AutoValue_GeoObjectParcelable> CREATOR = new Parcelable.Creator<AutoValue_GeoObjectParcelable>() {

        @Override
        public AutoValue_GeoObjectParcelable createFromParcel(Parcel in) {
            return new AutoValue_GeoObjectParcelable(in);
        }

        @Override
        public AutoValue_GeoObjectParcelable[] newArray(int size) {
            return new AutoValue_GeoObjectParcelable[size];
        }

    };

    private final static ClassLoader CL = AutoValue_GeoObjectParcelable.class.getClassLoader();

    public AutoValue_GeoObjectParcelable(
            final String cityName,
            final String countryName,
            final Long id,
            final String regionName) {
        super(
                cityName,
                countryName,
                id,
                regionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Three of the four slots are Strings, so swapping any two of them would still cast cleanly
     * but would silently exchange the names on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getCityName());
        dest.writeValue(getCountryName());
        dest.writeValue(getId());
        dest.writeValue(getRegionName());
    }

    /**
     * The Long id stays boxed, so a null id written by writeToParcel comes back as null.
     */
    private AutoValue_GeoObjectParcelable(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (String) in.readValue(CL));
    }

}
