/*
 * Carries a single city value across an Android Parcel, writing it in writeToParcel and reading it
 * back in the private Parcel constructor that CREATOR calls.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelraro.mailnews.arch.models.CityParcelable;

final class AutoValue_GetMyCityResponseWrapperParcelable extends $AutoValue_GetMyCityResponseWrapperParcelable {

    /**
     * Android finds this creator by the name CREATOR when it rebuilds the object.
     */
    public static final Parcelable.Creator<AutoValue_GetMyCityResponseWrapperParcelable> CREATOR =
            new Parcelable.Creator<AutoValue_GetMyCityResponseWrapperParcelable>() {

                @Override
                public AutoValue_GetMyCityResponseWrapperParcelable createFromParcel(Parcel in) {
                    return new AutoValue_GetMyCityResponseWrapperParcelable(in);
                }

                @Override
                public AutoValue_GetMyCityResponseWrapperParcelable[] newArray(int size) {
                    return new AutoValue_GetMyCityResponseWrapperParcelable[size];
                }

            };
    /**
     * Used by readValue to load the city's Parcelable class.
     */
    private static final ClassLoader CL = AutoValue_GetMyCityResponseWrapperParcelable.class.getClassLoader();

    public AutoValue_GetMyCityResponseWrapperParcelable(CityParcelable city) {
        super(city);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag first, so a null city is written and read back as null.
        dest.writeValue(getCity());
    }

    private AutoValue_GetMyCityResponseWrapperParcelable(Parcel in) {
        // The value read is cast straight to CityParcelable, and it is the only value written
        // above.
        this(
                (CityParcelable) in.readValue(CL));
    }
}
