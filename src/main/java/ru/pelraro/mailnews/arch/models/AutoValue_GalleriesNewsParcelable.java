/*
 * Moves a gallery-news value across an Android Parcel. writeToParcel reads the fourteen properties
 * through the inherited getters and writes them one by one. CREATOR rebuilds an instance through
 * the private Parcel constructor, which reads the same fourteen slots and passes them to the
 * public constructor and from there to the superclass. The one rule linking the two directions is
 * that the write order and the read order must match exactly.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GalleriesNewsParcelable extends $AutoValue_GalleriesNewsParcelable {

    /**
     * Android looks up this public static field by reflection when it unparcels the type.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<AutoValue_GalleriesNewsParcelable> CREATOR = new Parcelable.Creator<AutoValue_GalleriesNewsParcelable>() {

        @Override
        public AutoValue_GalleriesNewsParcelable createFromParcel(Parcel in) {
            return new AutoValue_GalleriesNewsParcelable(in);
        }

        @Override
        public AutoValue_GalleriesNewsParcelable[] newArray(int size) {
            return new AutoValue_GalleriesNewsParcelable[size];
        }

    };

    /**
     * Passed to every readValue call, so any value that needs a class lookup while it is read
     * resolves against the classes that loaded this one.
     */
    private final static ClassLoader CL = AutoValue_GalleriesNewsParcelable.class.getClassLoader();

    public AutoValue_GalleriesNewsParcelable(
            final String rubricsTitle,
            final Integer photoCount,
            final String description,
            final String title,
            final String url,
            final Long date,
            final Integer order,
            final Long rubricsId,
            final Long id,
            final String image_full,
            final String image_a,
            final String image_c,
            final String image_b,
            final String image_d) {
        super(
                rubricsTitle,
                photoCount,
                description,
                title,
                url,
                date,
                order,
                rubricsId,
                id,
                image_full,
                image_a,
                image_c,
                image_b,
                image_d);
    }

    /**
     * Zero means none of the contents are special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue stores a type tag ahead of each value, which is why null properties survive the
     * round trip. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getRubricsTitle());
        dest.writeValue(getPhotoCount());
        dest.writeValue(getDescription());
        dest.writeValue(getTitle());
        dest.writeValue(getUrl());
        dest.writeValue(getDate());
        dest.writeValue(getOrder());
        dest.writeValue(getRubricsId());
        dest.writeValue(getId());
        // The image slots run full, a, c, b, d, matching the constructor parameters. Reordering
        // only these writes would swap the b and c values on read.
        dest.writeValue(getImageFull());
        dest.writeValue(getImageA());
        dest.writeValue(getImageC());
        dest.writeValue(getImageB());
        dest.writeValue(getImageD());
    }

    /**
     * Each readValue returns the boxed value its tag names. A cast throws ClassCastException if
     * the slot holds a different type, for example after the write order changes.
     */
    private AutoValue_GalleriesNewsParcelable(Parcel in) {
        this(
                (String) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Long) in.readValue(CL),
                (Long) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

}
