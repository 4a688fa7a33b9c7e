/*
 * Carries a single uid string through an Android Parcel. writeToParcel writes it with writeValue,
 * and the private Parcel constructor, reached through CREATOR, reads it back with readValue.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GetUidResponseWrapperParcelable extends $AutoValue_GetUidResponseWrapperParcelable {

    public AutoValue_GetUidResponseWrapperParcelable(String uid) {
        super(uid);
    }

    public static final Parcelable.Creator<AutoValue_GetUidResponseWrapperParcelable> CREATOR
            = new Parcelable.Creator<AutoValue_GetUidResponseWrapperParcelable>() {
        @Override
        public AutoValue_GetUidResponseWrapperParcelable createFromParcel(Parcel in) {
            return new AutoValue_GetUidResponseWrapperParcelable(in);
        }

        @Override
        public AutoValue_GetUidResponseWrapperParcelable[] newArray(int size) {
            return new AutoValue_GetUidResponseWrapperParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getUid());
    }

    private static final ClassLoader CL = AutoValue_GetUidResponseWrapperParcelable.class.getClassLoader();

    private AutoValue_GetUidResponseWrapperParcelable(Parcel in) {
        // A null uid comes back as null, because writeValue records a null marker and readValue
        // returns null for it.
        this((String) in.readValue(CL));
    }
}
