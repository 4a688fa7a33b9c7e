/*
 * Parcel support for a single gallery with its text, image variants, related hot news and photo
 * list. All sixteen properties pass through writeToParcel and the private Parcel constructor in
 * one fixed order, which is also the public constructor's parameter order, so
 * CREATOR.createFromParcel can rebuild every property.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.GalleryPhotoParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;

// AutoValue: $AutoValue_GetGalleryByIdresponseWrapperParcelable

final class AutoValue_GetGalleryByIdresponseWrapperParcelable extends $AutoValue_GetGalleryByIdresponseWrapperParcelable {
  private static final ClassLoader CL = AutoValue_GetGalleryByIdresponseWrapperParcelable.class.getClassLoader();

  public static final Parcelable.Creator<AutoValue_GetGalleryByIdresponseWrapperParcelable> CREATOR = new Parcelable.Creator<AutoValue_GetGalleryByIdresponseWrapperParcelable>() {
    @Override
    public AutoValue_GetGalleryByIdresponseWrapperParcelable createFromParcel(Parcel in) {
      return new AutoValue_GetGalleryByIdresponseWrapperParcelable(in);
    }

    @Override
    public AutoValue_GetGalleryByIdresponseWrapperParcelable[] newArray(int size) {
      return new AutoValue_GetGalleryByIdresponseWrapperParcelable[size];
    }
  };

  /**
   * The parameter order drives the parcel layout. Note that the images go A, C, B, D here, and
   * that order must stay the same in the writes and reads below.
   */
  public AutoValue_GetGalleryByIdresponseWrapperParcelable(
      String rubricsTitle,
      Integer photosCount,
      String description,
      String title,
      String url,
      String text,
      String imageFull,
      String imageA,
      String imageC,
      String imageB,
      String imageD,
      List<RubricsPagesNewsParcelable> hotNews,
      Long date,
      Long rubricsId,
      Long id,
      List<GalleryPhotoParcelable> photos) {
    super(rubricsTitle, photosCount, description, title, url, text, imageFull, imageA, imageC, imageB, imageD, hotNews, date, rubricsId, id, photos);
  }

  @Override
  public int describeContents() { return 0; }

  /**
   * Sixteen writes in constructor order. Many neighbours share a type, with nine Strings in a row
   * after photosCount and three Longs in a row, so swapping two of them would still unparcel
   * without error and silently exchange their values, for example imageC and imageB.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(getRubricsTitle());
      dest.writeValue(getPhotosCount());
      dest.writeValue(getDescription());
      dest.writeValue(getTitle());
      dest.writeValue(getUrl());
      dest.writeValue(getText());
      dest.writeValue(getImageFull());
      dest.writeValue(getImageA());
      dest.writeValue(getImageC());
      dest.writeValue(getImageB());
      dest.writeValue(getImageD());
      dest.writeValue(getHotNews());
      dest.writeValue(getDate());
      dest.writeValue(getRubricsId());
      dest.writeValue(getId());
      dest.writeValue(getPhotos());
  }

  /**
   * The reads mirror the writes slot for slot: String, Integer, nine Strings, the hot-news list,
   * three Longs and the photo list.
   */
  private AutoValue_GetGalleryByIdresponseWrapperParcelable(Parcel in) {
      this(
          (String) in.readValue(CL),
          (Integer) in.readValue(CL),
          (String) in.readValue(CL),
          (String) in.readValue(CL),
          (String) in.readValue(CL),
          (String) in.readValue(CL),
          (String) in.readValue(CL),
          (String) in.readValue(CL),
          (String) in.readValue(CL),
          (String) in.readValue(CL),
          (String) in.readValue(CL),
          (List<RubricsPagesNewsParcelable>) in.readValue(CL),
          (Long) in.readValue(CL),
          (Long) in.readValue(CL),
          (Long) in.readValue(CL),
          (List<GalleryPhotoParcelable>) in.readValue(CL)
      );
  }

}
