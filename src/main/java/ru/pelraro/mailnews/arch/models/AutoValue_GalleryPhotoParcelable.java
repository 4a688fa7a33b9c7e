/*
 * Lets a gallery photo cross Android Parcel boundaries. writeToParcel writes seven values in a
 * fixed order: id, image, imagePreview, imageFull, description, sourceUrl and source. CREATOR
 * rebuilds an instance by reading them back in that same order through the private Parcel
 * constructor. That constructor casts each value and delegates to the public-facing constructor,
 * which passes everything to the superclass.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Parcelable value class for GalleryPhotoParcelable: what the AutoValue parcel extension generates, written out.
final class AutoValue_GalleryPhotoParcelable extends $AutoValue_GalleryPhotoParcelable {

  /**
   * Android requires this public static CREATOR field to rebuild instances from a Parcel. newArray
   * only allocates an empty typed array.
   */
  public static final Parcelable.Creator<AutoValue_GalleryPhotoParcelable> CREATOR = new Parcelable.Creator<AutoValue_GalleryPhotoParcelable>() {
    @Override
    public AutoValue_GalleryPhotoParcelable createFromParcel(Parcel in) {
      return new AutoValue_GalleryPhotoParcelable(in);
    }

    @Override
    public AutoValue_GalleryPhotoParcelable[] newArray(int size) {
      return new AutoValue_GalleryPhotoParcelable[size];
    }
  };

  /**
   * This loader is passed to readValue so that values can be resolved with this class's loader.
   */
  private static final ClassLoader CL = AutoValue_GalleryPhotoParcelable.class.getClassLoader();

  AutoValue_GalleryPhotoParcelable(Long id, String image, String imagePreview, String imageFull, String description, String sourceUrl, String source) {
    super(id, image, imagePreview, imageFull, description, sourceUrl, source);
  }

  @SuppressWarnings("unchecked")
  private AutoValue_GalleryPhotoParcelable(Parcel in) {
    // The reads must follow writeToParcel's order exactly. Swapping two String positions would
    // silently swap fields, while misplacing the Long id would throw ClassCastException.
    this((Long) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue records a type tag with each value and accepts null, so null properties survive
    // the round trip.
    dest.writeValue(getId());
    dest.writeValue(getImage());
    dest.writeValue(getImagePreview());
    dest.writeValue(getImageFull());
    dest.writeValue(getDescription());
    dest.writeValue(getSourceUrl());
    dest.writeValue(getSource());
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel holds no file descriptors.
    return 0;
  }
}
