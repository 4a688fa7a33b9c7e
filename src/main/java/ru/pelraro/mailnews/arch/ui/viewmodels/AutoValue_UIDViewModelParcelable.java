package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one uid string. writeToParcel writes getUid() with writeValue, and the
 * private Parcel constructor reads that single value back. CREATOR builds instances through
 * readInstance and arrays through newArrayInstance. A null uid is written with a null tag and
 * restored as null.
 */
final class AutoValue_UIDViewModelParcelable extends $AutoValue_UIDViewModelParcelable {

    private static final ClassLoader classLoader =
        AutoValue_UIDViewModelParcelable.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_UIDViewModelParcelable> CREATOR =
        new Parcelable.Creator<AutoValue_UIDViewModelParcelable>() {
            @Override
            public AutoValue_UIDViewModelParcelable createFromParcel(Parcel in) {
                return readInstance(in);
            }

            @Override
            public AutoValue_UIDViewModelParcelable[] newArray(int size) {
                return newArrayInstance(size);
            }
        };

    public AutoValue_UIDViewModelParcelable(final String uid) {
        super(uid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Exactly one value is written; the Parcel constructor reads exactly one.
        out.writeValue(getUid());
    }

    private AutoValue_UIDViewModelParcelable(Parcel in) {
        this(
            (String) in.readValue(classLoader));
    }

    static AutoValue_UIDViewModelParcelable readInstance(Parcel in) {
        return new AutoValue_UIDViewModelParcelable(in);
    }

    static AutoValue_UIDViewModelParcelable[] newArrayInstance(int size) {
        return new AutoValue_UIDViewModelParcelable[size];
    }

}
