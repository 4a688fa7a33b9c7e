/*
 * Parcel support for a page of geo objects. Item total, items per page, page count, the geo object
 * list and the current page are written in that order and read back the same way through CREATOR
 * and the private Parcel constructor.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.GeoObjectParcelable;

// AutoValue: $AutoValue_GetGeoObjectsResponseWrapperParcelable

final class AutoValue_GetGeoObjectsResponseWrapperParcelable extends $AutoValue_GetGeoObjectsResponseWrapperParcelable {
  /**
   * Class loader given to readValue so that the geo object list elements can be recreated.
   */
  private static final ClassLoader CL = AutoValue_GetGeoObjectsResponseWrapperParcelable.class.getClassLoader();

  public static final Parcelable.Creator<AutoValue_GetGeoObjectsResponseWrapperParcelable> CREATOR = new Parcelable.Creator<AutoValue_GetGeoObjectsResponseWrapperParcelable>() {
    @Override
    public AutoValue_GetGeoObjectsResponseWrapperParcelable createFromParcel(Parcel in) {
      return new AutoValue_GetGeoObjectsResponseWrapperParcelable(in);
    }

    @Override
    public AutoValue_GetGeoObjectsResponseWrapperParcelable[] newArray(int size) {
      return new AutoValue_GetGeoObjectsResponseWrapperParcelable[size];
    }
  };

  public AutoValue_GetGeoObjectsResponseWrapperParcelable(
      Integer itemsTotal,
      Integer itemsCountPerPage,
      Integer pagesCountTotal,
      List<GeoObjectParcelable> geoObjects,
      Integer page) {
    super(itemsTotal, itemsCountPerPage, pagesCountTotal, geoObjects, page);
  }

  @Override
  public int describeContents() { return 0; }

  /**
   * The boxed Integer counts keep null distinct from 0 through writeValue; the four Integer slots
   * are told apart only by their position.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(getItemsTotal());
      dest.writeValue(getItemsCountPerPage());
      dest.writeValue(getPagesCountTotal());
      dest.writeValue(getGeoObjects());
      dest.writeValue(getPage());
  }

  /**
   * The reads must follow the write order above; the list is fourth, between the page count and
   * the page number.
   */
  private AutoValue_GetGeoObjectsResponseWrapperParcelable(Parcel in) {
      this(
          (Integer) in.readValue(CL),
          (Integer) in.readValue(CL),
          (Integer) in.readValue(CL),
          (List<GeoObjectParcelable>) in.readValue(CL),
          (Integer) in.readValue(CL)
      );
  }

}
