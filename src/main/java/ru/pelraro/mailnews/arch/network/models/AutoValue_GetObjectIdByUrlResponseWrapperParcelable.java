/*
 * Carries a type string and a Long id across an Android Parcel, writing both in writeToParcel and
 * reading them back in the private Parcel constructor that CREATOR calls.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GetObjectIdByUrlResponseWrapperParcelable extends $AutoValue_GetObjectIdByUrlResponseWrapperParcelable {

    /**
     * Android finds this creator by its field name, and createFromParcel delegates to the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<AutoValue_GetObjectIdByUrlResponseWrapperParcelable> CREATOR =
            new Parcelable.Creator<AutoValue_GetObjectIdByUrlResponseWrapperParcelable>() {

                @Override
                public AutoValue_GetObjectIdByUrlResponseWrapperParcelable createFromParcel(Parcel in) {
                    return new AutoValue_GetObjectIdByUrlResponseWrapperParcelable(in);
                }

                @Override
                public AutoValue_GetObjectIdByUrlResponseWrapperParcelable[] newArray(int size) {
                    return new AutoValue_GetObjectIdByUrlResponseWrapperParcelable[size];
                }
            };
    private static final ClassLoader CL = AutoValue_GetObjectIdByUrlResponseWrapperParcelable.class.getClassLoader();

    public AutoValue_GetObjectIdByUrlResponseWrapperParcelable(String type, Long id) {
        super(type, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getType());
        // id is a boxed Long, so a null id is written with writeValue's null tag and read back as
        // null instead of failing on unboxing.
        dest.writeValue(getId());
    }

    private AutoValue_GetObjectIdByUrlResponseWrapperParcelable(Parcel in) {
        // type is read first and id second, mirroring writeToParcel. The casts fail with
        // ClassCastException if that order changes on one side only.
        this(
                (String) in.readValue(CL),
                (Long) in.readValue(CL));
    }
}
