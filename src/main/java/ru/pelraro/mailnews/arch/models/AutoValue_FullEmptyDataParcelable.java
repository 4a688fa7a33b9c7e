/*
 * Parcelable form of FullEmptyDataParcelable: writeToParcel stores the single text value with
 * writeValue, and CREATOR rebuilds an instance by reading that value back with this class's
 * loader. The write and read sides must keep the same fields in the same order.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;

final class AutoValue_FullEmptyDataParcelable extends $AutoValue_FullEmptyDataParcelable {

  private static final ClassLoader CL = AutoValue_FullEmptyDataParcelable.class.getClassLoader();

  public static final Creator<AutoValue_FullEmptyDataParcelable> CREATOR =
      new Creator<AutoValue_FullEmptyDataParcelable>() {
        @Override
        public AutoValue_FullEmptyDataParcelable createFromParcel(Parcel in) {
          return new AutoValue_FullEmptyDataParcelable(in);
        }

        @Override
        public AutoValue_FullEmptyDataParcelable[] newArray(int size) {
          return new AutoValue_FullEmptyDataParcelable[size];
        }
      };

  public AutoValue_FullEmptyDataParcelable(String text) {
    super(text);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getText());
  }

  /**
   * Reads the single value written by writeToParcel and casts it back to String.
   */
  private AutoValue_FullEmptyDataParcelable(Parcel in) {
    this(
        (String) in.readValue(CL)
        );
  }
}
