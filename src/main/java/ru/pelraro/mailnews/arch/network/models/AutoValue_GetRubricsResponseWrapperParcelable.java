/*
 * Lets a rubrics response, which holds one list of RubricParcelable, travel through an Android
 * Parcel. writeToParcel stores that list with writeValue. CREATOR.createFromParcel calls the
 * private Parcel constructor, which reads the same value back and hands it to the public
 * constructor and on to the superclass.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricParcelable;

final class AutoValue_GetRubricsResponseWrapperParcelable extends $AutoValue_GetRubricsResponseWrapperParcelable {

    public AutoValue_GetRubricsResponseWrapperParcelable(List<RubricParcelable> rubrics) {
        super(rubrics);
    }

    /**
     * Parcel uses this creator to rebuild instances, and it uses newArray when it needs an array
     * of them.
     */
    public static final Parcelable.Creator<AutoValue_GetRubricsResponseWrapperParcelable> CREATOR
            = new Parcelable.Creator<AutoValue_GetRubricsResponseWrapperParcelable>() {
        @Override
        public AutoValue_GetRubricsResponseWrapperParcelable createFromParcel(Parcel in) {
            return new AutoValue_GetRubricsResponseWrapperParcelable(in);
        }

        @Override
        public AutoValue_GetRubricsResponseWrapperParcelable[] newArray(int size) {
            return new AutoValue_GetRubricsResponseWrapperParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getRubrics());
    }

    /**
     * Class loader passed to readValue so it can resolve the Parcelable element classes inside the
     * list.
     */
    private static final ClassLoader CL = AutoValue_GetRubricsResponseWrapperParcelable.class.getClassLoader();

    private AutoValue_GetRubricsResponseWrapperParcelable(Parcel in) {
        // readValue returns the list, or null if null was written. The generic cast is unchecked,
        // so element types are not verified at this point.
        this((List<RubricParcelable>) in.readValue(CL));
    }
}
