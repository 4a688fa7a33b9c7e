package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable with no fields. writeToParcel writes nothing, and the Parcel constructor reads
 * nothing and just delegates to the empty constructor. CREATOR still yields a fresh instance for
 * each createFromParcel call, so it can travel in bundles alongside other view models.
 */
final class AutoValue_InformersViewModelParcelalble extends $AutoValue_InformersViewModelParcelalble {

    private static final ClassLoader classLoader =
        AutoValue_InformersViewModelParcelalble.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_InformersViewModelParcelalble> CREATOR =
        new Parcelable.Creator<AutoValue_InformersViewModelParcelalble>() {
            @Override
            public AutoValue_InformersViewModelParcelalble createFromParcel(Parcel in) {
                return readInstance(in);
            }

            @Override
            public AutoValue_InformersViewModelParcelalble[] newArray(int size) {
                return newArrayInstance(size);
            }
        };

    public AutoValue_InformersViewModelParcelalble() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    /**
     * The parcel is ignored on purpose; there is nothing to consume, which keeps it in step with
     * the empty writeToParcel.
     */
    private AutoValue_InformersViewModelParcelalble(Parcel in) {
        this();
    }

    static AutoValue_InformersViewModelParcelalble readInstance(Parcel in) {
        return new AutoValue_InformersViewModelParcelalble(in);
    }

    static AutoValue_InformersViewModelParcelalble[] newArrayInstance(int size) {
        return new AutoValue_InformersViewModelParcelalble[size];
    }

}
