package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricParcelable;

/**
 * Parcelable wrapper for a list of rubrics. writeToParcel writes the list with writeValue, and the
 * private Parcel constructor reads it back with readValue. CREATOR hands out instances through
 * readInstance. A null list is restored as null.
 */
final class AutoValue_RubricsViewModelParcelable extends $AutoValue_RubricsViewModelParcelable {

    /**
     * Passed to readValue so that each RubricParcelable element in the list can be recreated.
     */
    private static final ClassLoader classLoader =
        AutoValue_RubricsViewModelParcelable.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_RubricsViewModelParcelable> CREATOR =
        new Parcelable.Creator<AutoValue_RubricsViewModelParcelable>() {
            @Override
            public AutoValue_RubricsViewModelParcelable createFromParcel(Parcel in) {
                return readInstance(in);
            }

            @Override
            public AutoValue_RubricsViewModelParcelable[] newArray(int size) {
                return newArrayInstance(size);
            }
        };

    public AutoValue_RubricsViewModelParcelable(final List<RubricParcelable> rubrics) {
        super(rubrics);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(getRubrics());
    }

    private AutoValue_RubricsViewModelParcelable(Parcel in) {
        this(
            (List<RubricParcelable>) in.readValue(classLoader));
    }

    static AutoValue_RubricsViewModelParcelable readInstance(Parcel in) {
        return new AutoValue_RubricsViewModelParcelable(in);
    }

    static AutoValue_RubricsViewModelParcelable[] newArrayInstance(int size) {
        return new AutoValue_RubricsViewModelParcelable[size];
    }

}
