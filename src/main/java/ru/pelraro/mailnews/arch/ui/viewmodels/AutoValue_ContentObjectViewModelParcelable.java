package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelraro.mailnews.arch.models.RubricParcelable;

/**
 * Parcelable form of a content item: id, title, description and rubric. writeToParcel emits the
 * four values in getter order, and the private Parcel constructor reads them back in that order
 * into the public constructor. CREATOR routes through readInstance. Reordering either side without
 * the other would put values into the wrong fields or fail the casts.
 */
final class AutoValue_ContentObjectViewModelParcelable extends $AutoValue_ContentObjectViewModelParcelable {

    /**
     * Needed so that readValue can find the RubricParcelable class when it rebuilds the nested
     * rubric.
     */
    private static final ClassLoader classLoader =
        AutoValue_ContentObjectViewModelParcelable.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_ContentObjectViewModelParcelable> CREATOR =
        new Parcelable.Creator<AutoValue_ContentObjectViewModelParcelable>() {
            @Override
            public AutoValue_ContentObjectViewModelParcelable createFromParcel(Parcel in) {
                return readInstance(in);
            }

            @Override
            public AutoValue_ContentObjectViewModelParcelable[] newArray(int size) {
                return newArrayInstance(size);
            }
        };

    public AutoValue_ContentObjectViewModelParcelable(final Long id, final String title, final String description, final RubricParcelable rubric) {
        super(id, title, description, rubric);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(getId());
        out.writeValue(getTitle());
        out.writeValue(getDescription());
        // The rubric is written through writeValue's Parcelable path, which stores its class name
        // so that it can be recreated on read.
        out.writeValue(getRubric());
    }

    private AutoValue_ContentObjectViewModelParcelable(Parcel in) {
        this(
            (Long) in.readValue(classLoader),
            (String) in.readValue(classLoader),
            (String) in.readValue(classLoader),
            (RubricParcelable) in.readValue(classLoader));
    }

    static AutoValue_ContentObjectViewModelParcelable readInstance(Parcel in) {
        return new AutoValue_ContentObjectViewModelParcelable(in);
    }

    static AutoValue_ContentObjectViewModelParcelable[] newArrayInstance(int size) {
        return new AutoValue_ContentObjectViewModelParcelable[size];
    }

}
