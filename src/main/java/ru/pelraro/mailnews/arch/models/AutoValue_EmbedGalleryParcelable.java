/*
 * Concrete Parcelable form of EmbedGalleryParcelable: a gallery's list of items, its photo count
 * and its id. writeToParcel writes the three values in that order, and the private Parcel
 * constructor reads them back in the same order for CREATOR.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings("unused")
final class AutoValue_EmbedGalleryParcelable extends $AutoValue_EmbedGalleryParcelable {

    public static final Parcelable.Creator<AutoValue_EmbedGalleryParcelable> CREATOR = new Creator<AutoValue_EmbedGalleryParcelable>() {
        @Override
        public AutoValue_EmbedGalleryParcelable createFromParcel(Parcel in) {
            return new AutoValue_EmbedGalleryParcelable(in);
        }

        @Override
        public AutoValue_EmbedGalleryParcelable[] newArray(int size) {
            return new AutoValue_EmbedGalleryParcelable[size];
        }
    };

    private static final ClassLoader CL = AutoValue_EmbedGalleryParcelable.class.getClassLoader();

    public AutoValue_EmbedGalleryParcelable(
            List<EmbedGalleryItemParcelable> photos,
            Integer photoCount,
            Long id) {
        super(photos, photoCount, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores the List element by element, writing each item as a Parcelable under
        // its class name. readValue uses that name and CL to find each item's CREATOR, and it
        // returns a new ArrayList rather than the original list.
        dest.writeValue(getPhotos());
        dest.writeValue(getPhotoCount());
        dest.writeValue(getId());
    }

    private AutoValue_EmbedGalleryParcelable(Parcel in) {
        this(
                (List<EmbedGalleryItemParcelable>) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Long) in.readValue(CL));
    }
}
