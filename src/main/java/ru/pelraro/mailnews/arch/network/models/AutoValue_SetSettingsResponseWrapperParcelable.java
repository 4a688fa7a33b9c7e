/*
 * Carries a settings-update response, whose single value is an ErrorParcelable, through an Android
 * Parcel. writeToParcel writes that value with writeValue, and the private Parcel constructor,
 * called via CREATOR, reads it back and passes it on.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelraro.mailnews.arch.models.ErrorParcelable;

final class AutoValue_SetSettingsResponseWrapperParcelable extends $AutoValue_SetSettingsResponseWrapperParcelable {

    public AutoValue_SetSettingsResponseWrapperParcelable(ErrorParcelable result) {
        super(result);
    }

    public static final Parcelable.Creator<AutoValue_SetSettingsResponseWrapperParcelable> CREATOR
            = new Parcelable.Creator<AutoValue_SetSettingsResponseWrapperParcelable>() {
        @Override
        public AutoValue_SetSettingsResponseWrapperParcelable createFromParcel(Parcel in) {
            return new AutoValue_SetSettingsResponseWrapperParcelable(in);
        }

        @Override
        public AutoValue_SetSettingsResponseWrapperParcelable[] newArray(int size) {
            return new AutoValue_SetSettingsResponseWrapperParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ErrorParcelable is written through writeValue, so Parcel needs a type it can write.
        dest.writeValue(getResult());
    }

    private static final ClassLoader CL = AutoValue_SetSettingsResponseWrapperParcelable.class.getClassLoader();

    private AutoValue_SetSettingsResponseWrapperParcelable(Parcel in) {
        // The class loader lets readValue locate ErrorParcelable when the parcel is read. A result
        // that was null comes back as null.
        this((ErrorParcelable) in.readValue(CL));
    }
}
