/*
 * Parcel support for a page of gallery news. The totals, the gallery list and the current page
 * number are written in constructor order, and read back in the same order through CREATOR and the
 * private Parcel constructor.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.GalleriesNewsParcelable;

// AutoValue: $AutoValue_GetGalleriesResponseWrapperParcelable

final class AutoValue_GetGalleriesResponseWrapperParcelable extends $AutoValue_GetGalleriesResponseWrapperParcelable {
  private static final ClassLoader CL = AutoValue_GetGalleriesResponseWrapperParcelable.class.getClassLoader();

  public static final Parcelable.Creator<AutoValue_GetGalleriesResponseWrapperParcelable> CREATOR = new Parcelable.Creator<AutoValue_GetGalleriesResponseWrapperParcelable>() {
    @Override
    public AutoValue_GetGalleriesResponseWrapperParcelable createFromParcel(Parcel in) {
      return new AutoValue_GetGalleriesResponseWrapperParcelable(in);
    }

    @Override
    public AutoValue_GetGalleriesResponseWrapperParcelable[] newArray(int size) {
      return new AutoValue_GetGalleriesResponseWrapperParcelable[size];
    }
  };

  /**
   * This parameter order is the order the values are read back from the parcel: items total, per
   * page, pages total, gallery list, page. The page number comes after the list, not with the
   * other counts.
   */
  public AutoValue_GetGalleriesResponseWrapperParcelable(
      Integer itemsTotal,
      Integer perPage,
      Integer pagesTotal,
      List<GalleriesNewsParcelable> galleriesNews,
      Integer page) {
    super(itemsTotal, perPage, pagesTotal, galleriesNews, page);
  }

  @Override
  public int describeContents() { return 0; }

  /**
   * The write order must match the reads in the Parcel constructor one for one. Swapping two
   * Integer fields here would still read without error, but the values would land in the wrong
   * properties.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(getItemsTotal());
      dest.writeValue(getPerPage());
      dest.writeValue(getPagesTotal());
      dest.writeValue(getGalleriesNews());
      dest.writeValue(getPage());
  }

  /**
   * Five reads, one for each write above.
   */
  private AutoValue_GetGalleriesResponseWrapperParcelable(Parcel in) {
      this(
          (Integer) in.readValue(CL),
          (Integer) in.readValue(CL),
          (Integer) in.readValue(CL),
          (List<GalleriesNewsParcelable>) in.readValue(CL),
          (Integer) in.readValue(CL)
      );
  }

}
