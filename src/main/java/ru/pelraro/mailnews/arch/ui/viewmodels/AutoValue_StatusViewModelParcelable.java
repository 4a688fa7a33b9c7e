package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one Boolean status. writeToParcel writes isEnabled(), and the private
 * Parcel constructor reads it back and passes it as the constructor's status argument. CREATOR
 * builds instances through readInstance. Because the value is boxed and tagged, null survives the
 * round trip.
 */
final class AutoValue_StatusViewModelParcelable extends $AutoValue_StatusViewModelParcelable {

    private static final ClassLoader classLoader =
        AutoValue_StatusViewModelParcelable.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_StatusViewModelParcelable> CREATOR =
        new Parcelable.Creator<AutoValue_StatusViewModelParcelable>() {
            @Override
            public AutoValue_StatusViewModelParcelable createFromParcel(Parcel in) {
                return readInstance(in);
            }

            @Override
            public AutoValue_StatusViewModelParcelable[] newArray(int size) {
                return newArrayInstance(size);
            }
        };

    public AutoValue_StatusViewModelParcelable(final Boolean status) {
        super(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The only value written, matching the single readValue in the Parcel constructor.
        out.writeValue(isEnabled());
    }

    private AutoValue_StatusViewModelParcelable(Parcel in) {
        this(
            (Boolean) in.readValue(classLoader));
    }

    static AutoValue_StatusViewModelParcelable readInstance(Parcel in) {
        return new AutoValue_StatusViewModelParcelable(in);
    }

    static AutoValue_StatusViewModelParcelable[] newArrayInstance(int size) {
        return new AutoValue_StatusViewModelParcelable[size];
    }

}
