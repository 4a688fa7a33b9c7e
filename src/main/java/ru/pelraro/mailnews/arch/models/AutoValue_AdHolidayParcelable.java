/*
 * Makes an AdHolidayParcelable transferable through Android's Parcel as nine nullable String
 * values, on top of a base class that holds the data. writeToParcel writes the values in a fixed
 * sequence. CREATOR's createFromParcel reads them back through the private Parcel constructor in
 * that same sequence, and the order of the values in the parcel is the only thing linking each
 * value to its property.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.storage.room.b.a_2;

// Parcelable value class for AdHolidayParcelable: what the AutoValue parcel extension generates, written out.
final class AutoValue_AdHolidayParcelable extends $AutoValue_AdHolidayParcelable {

  /**
   * Android looks up this static field, named CREATOR, to rebuild instances from a Parcel.
   * newArray only allocates an empty array of the requested size.
   */
  public static final Parcelable.Creator<AutoValue_AdHolidayParcelable> CREATOR = new Parcelable.Creator<AutoValue_AdHolidayParcelable>() {
    @Override
    public AutoValue_AdHolidayParcelable createFromParcel(Parcel in) {
      return new AutoValue_AdHolidayParcelable(in);
    }

    @Override
    public AutoValue_AdHolidayParcelable[] newArray(int size) {
      return new AutoValue_AdHolidayParcelable[size];
    }
  };

  /**
   * Class loader passed to readValue. A plain String value does not depend on it.
   */
  private static final ClassLoader CL = AutoValue_AdHolidayParcelable.class.getClassLoader();

  /**
   * Parameter order is title, tagId, url, imageXhdpi, imageLdpi, imageMdpi, imageHdpi,
   * imageXxhdpi, imageXxxhdpi, not the ldpi-to-xxxhdpi order. Both the Parcel constructor and
   * writeToParcel follow it.
   */
  AutoValue_AdHolidayParcelable(String title, String tagId, String url, String imageXhdpi, String imageLdpi, String imageMdpi, String imageHdpi, String imageXxhdpi, String imageXxxhdpi) {
    super(title, tagId, url, imageXhdpi, imageLdpi, imageMdpi, imageHdpi, imageXxhdpi, imageXxxhdpi);
  }

  @SuppressWarnings("unchecked")
  private AutoValue_AdHolidayParcelable(Parcel in) {
    // Java evaluates the nine readValue calls left to right, so they consume values in exactly the
    // order writeToParcel wrote them. readValue restores null when null was written, so absent
    // images survive the round trip.
    this((String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the constructor parameter order exactly. Since all nine values
    // are Strings, reordering here or there without the other would swap properties, for example
    // title and url, without any error.
    dest.writeValue(getTitle());
    dest.writeValue(getTagId());
    dest.writeValue(getUrl());
    dest.writeValue(getImageXhdpi());
    dest.writeValue(getImageLdpi());
    dest.writeValue(getImageMdpi());
    dest.writeValue(getImageHdpi());
    dest.writeValue(getImageXxhdpi());
    dest.writeValue(getImageXxxhdpi());
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel carries only strings, not file descriptors.
    return 0;
  }
}
