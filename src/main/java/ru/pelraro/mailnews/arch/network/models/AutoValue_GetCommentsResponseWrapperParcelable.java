/*
 * Parcel support for the comments page response. The values are written in the order total count,
 * items per page, comments, and the private Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that exact order. A new field has to be added at
 * the same position in both places.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.CommentsParcelable;

// AutoValue: $AutoValue_GetCommentsResponseWrapperParcelable

final class AutoValue_GetCommentsResponseWrapperParcelable extends $AutoValue_GetCommentsResponseWrapperParcelable {
  /**
   * Class loader for readValue, so that the classes of the comment list's elements can be resolved
   * when they are recreated.
   */
  private static final ClassLoader CL = AutoValue_GetCommentsResponseWrapperParcelable.class.getClassLoader();

  public static final Parcelable.Creator<AutoValue_GetCommentsResponseWrapperParcelable> CREATOR = new Parcelable.Creator<AutoValue_GetCommentsResponseWrapperParcelable>() {
    @Override
    public AutoValue_GetCommentsResponseWrapperParcelable createFromParcel(Parcel in) {
      return new AutoValue_GetCommentsResponseWrapperParcelable(in);
    }

    @Override
    public AutoValue_GetCommentsResponseWrapperParcelable[] newArray(int size) {
      return new AutoValue_GetCommentsResponseWrapperParcelable[size];
    }
  };

  public AutoValue_GetCommentsResponseWrapperParcelable(
      Integer itemsTotalCount,
      Integer itemsPerPage,
      List<CommentsParcelable> comments) {
    super(itemsTotalCount, itemsPerPage, comments);
  }

  @Override
  public int describeContents() { return 0; }

  /**
   * The boxed Integer counts go through writeValue, so a null count survives the round trip as
   * null instead of becoming 0.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(getItemsTotalCount());
      dest.writeValue(getItemsPerPage());
      dest.writeValue(getComments());
  }

  private AutoValue_GetCommentsResponseWrapperParcelable(Parcel in) {
      this(
          (Integer) in.readValue(CL),
          (Integer) in.readValue(CL),
          (List<CommentsParcelable>) in.readValue(CL)
      );
  }

}
