/*
 * Concrete Parcelable form of EmbedGalleryItemParcelable: one gallery photo with two preview
 * addresses, an id and an origin address. writeToParcel writes previewA, previewB, id and origin
 * in that order. The private Parcel constructor reads them back in the same order for CREATOR.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
final class AutoValue_EmbedGalleryItemParcelable extends $AutoValue_EmbedGalleryItemParcelable {

    public static final Parcelable.Creator<AutoValue_EmbedGalleryItemParcelable> CREATOR = new Creator<AutoValue_EmbedGalleryItemParcelable>() {
        @Override
        public AutoValue_EmbedGalleryItemParcelable createFromParcel(Parcel in) {
            return new AutoValue_EmbedGalleryItemParcelable(in);
        }

        @Override
        public AutoValue_EmbedGalleryItemParcelable[] newArray(int size) {
            return new AutoValue_EmbedGalleryItemParcelable[size];
        }
    };

    private static final ClassLoader CL = AutoValue_EmbedGalleryItemParcelable.class.getClassLoader();

    public AutoValue_EmbedGalleryItemParcelable(
            String previewA,
            String previewB,
            Long id,
            String origin) {
        super(previewA, previewB, id, origin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getPreviewA());
        dest.writeValue(getPreviewB());
        dest.writeValue(getId());
        dest.writeValue(getOrigin());
    }

    /**
     * previewA and previewB are both Strings, so only their position keeps them apart; swapping
     * the first two reads would exchange the previews with no error.
     */
    private AutoValue_EmbedGalleryItemParcelable(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (String) in.readValue(CL));
    }
}
