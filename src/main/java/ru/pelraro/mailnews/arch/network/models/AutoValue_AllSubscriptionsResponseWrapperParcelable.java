/*
 * Adds Android Parcel support to the subscription-id response. writeToParcel writes both id lists,
 * and CREATOR rebuilds an instance through the private Parcel constructor, which reads the lists
 * back and passes them to the superclass constructor. Parcel values carry no names, so both write
 * and read must keep the order story ids first, then comment ids.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// AutoValue: $AutoValue_AllSubscriptionsResponseWrapperParcelable

final class AutoValue_AllSubscriptionsResponseWrapperParcelable extends $AutoValue_AllSubscriptionsResponseWrapperParcelable {
  /**
   * Loader passed to every readValue call so that classes from this app's loader can be resolved
   * while unparcelling.
   */
  private static final ClassLoader CL = AutoValue_AllSubscriptionsResponseWrapperParcelable.class.getClassLoader();

  public static final Parcelable.Creator<AutoValue_AllSubscriptionsResponseWrapperParcelable> CREATOR = new Parcelable.Creator<AutoValue_AllSubscriptionsResponseWrapperParcelable>() {
    @Override
    public AutoValue_AllSubscriptionsResponseWrapperParcelable createFromParcel(Parcel in) {
      return new AutoValue_AllSubscriptionsResponseWrapperParcelable(in);
    }

    // Required by the Creator contract; it returns an array of nulls of the requested size for
    // code that unparcels typed arrays.
    @Override
    public AutoValue_AllSubscriptionsResponseWrapperParcelable[] newArray(int size) {
      return new AutoValue_AllSubscriptionsResponseWrapperParcelable[size];
    }
  };

  public AutoValue_AllSubscriptionsResponseWrapperParcelable(
      List<Long> storyIds,
      List<Long> commentIds) {
    super(storyIds, commentIds);
  }

  @Override
  public int describeContents() { return 0; }

  /**
   * writeValue stores a type tag with each list, so a null list is written as null and read back
   * as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(getStoryIds());
      dest.writeValue(getCommentIds());
  }

  /**
   * The casts are unchecked: readValue rebuilds a list of whatever values were stored, so an
   * element of the wrong type only shows up when that element is used.
   */
  private AutoValue_AllSubscriptionsResponseWrapperParcelable(Parcel in) {
      this(
          (List<Long>) in.readValue(CL),
          (List<Long>) in.readValue(CL)
      );
  }

}
