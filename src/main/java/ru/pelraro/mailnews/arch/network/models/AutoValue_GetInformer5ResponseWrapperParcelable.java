/*
 * Parcel support for a response wrapping one informer object. writeToParcel writes that single
 * value, and the private Parcel constructor, called from CREATOR.createFromParcel, reads it back
 * and passes it to the superclass constructor.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelraro.mailnews.arch.models.Informer5Parcelable;

// AutoValue: $AutoValue_GetInformer5ResponseWrapperParcelable

final class AutoValue_GetInformer5ResponseWrapperParcelable extends $AutoValue_GetInformer5ResponseWrapperParcelable {
  /**
   * Class loader that readValue uses to find the informer's class when recreating it.
   */
  private static final ClassLoader CL = AutoValue_GetInformer5ResponseWrapperParcelable.class.getClassLoader();

  public static final Parcelable.Creator<AutoValue_GetInformer5ResponseWrapperParcelable> CREATOR = new Parcelable.Creator<AutoValue_GetInformer5ResponseWrapperParcelable>() {
    @Override
    public AutoValue_GetInformer5ResponseWrapperParcelable createFromParcel(Parcel in) {
      return new AutoValue_GetInformer5ResponseWrapperParcelable(in);
    }

    @Override
    public AutoValue_GetInformer5ResponseWrapperParcelable[] newArray(int size) {
      return new AutoValue_GetInformer5ResponseWrapperParcelable[size];
    }
  };

  public AutoValue_GetInformer5ResponseWrapperParcelable(
      Informer5Parcelable informer) {
    super(informer);
  }

  @Override
  public int describeContents() { return 0; }

  /**
   * writeValue tags the value with its kind, so the informer must be a type Parcel can write; a
   * null informer is written as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(getInformer());
  }

  private AutoValue_GetInformer5ResponseWrapperParcelable(Parcel in) {
      this(
          (Informer5Parcelable) in.readValue(CL)
      );
  }

}
