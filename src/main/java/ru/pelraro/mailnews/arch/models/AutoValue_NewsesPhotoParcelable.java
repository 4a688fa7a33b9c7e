/*
 * Parcels a photo record made of six String properties and a primitive long id. writeToParcel
 * writes them in constructor order and CREATOR's Parcel constructor reads them back in the same
 * order. The id is boxed to Long on write and unboxed on read. The six Strings share one type, so
 * only their position separates them.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_NewsesPhotoParcelable extends $AutoValue_NewsesPhotoParcelable {

    public static final Parcelable.Creator<AutoValue_NewsesPhotoParcelable> CREATOR = new Parcelable.Creator<AutoValue_NewsesPhotoParcelable>() {

        @Override
        public AutoValue_NewsesPhotoParcelable createFromParcel(Parcel in) {
            return new AutoValue_NewsesPhotoParcelable(in);
        }

        @Override
        public AutoValue_NewsesPhotoParcelable[] newArray(int size) {
            return new AutoValue_NewsesPhotoParcelable[size];
        }

    };

    private final static ClassLoader CL = AutoValue_NewsesPhotoParcelable.class.getClassLoader();

    /**
     * id is a primitive long, so any caller must supply a number; the String parameters may be
     * null.
     */
    public AutoValue_NewsesPhotoParcelable(
            final String sourceUrl,
            final String description,
            final String previewA,
            final String previewB,
            final String original,
            final String source,
            final long id) {
        super(
                sourceUrl,
                description,
                previewA,
                previewB,
                original,
                source,
                id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six consecutive String slots: exchanging any two of these writes, for example previewA
        // and previewB, would pass every cast on read and silently swap the fields.
        dest.writeValue(getSourceUrl());
        dest.writeValue(getDescription());
        dest.writeValue(getPreviewA());
        dest.writeValue(getPreviewB());
        dest.writeValue(getOriginal());
        dest.writeValue(getSource());
        dest.writeValue(getId());
    }

    /**
     * The final (Long) cast is unboxed into the long id. If that slot held null, unboxing would
     * throw NullPointerException. A slot holding 7L yields id 7.
     */
    private AutoValue_NewsesPhotoParcelable(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL));
    }

}
