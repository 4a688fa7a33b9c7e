/*
 * Makes an infographics news item Parcelable. writeToParcel flattens twelve properties in a fixed
 * order, and CREATOR reads them back in that same order through the private Parcel constructor.
 * The order is id, imageFull, imageA through imageD, title, description, url, date, sourceUrl and
 * source. Reconstruction then goes through the package-private constructor to the superclass.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Parcelable value class for InfographicsNewsParcelable: what the AutoValue parcel extension generates, written out.
final class AutoValue_InfographicsNewsParcelable extends $AutoValue_InfographicsNewsParcelable {

  /**
   * Android looks this field up to recreate instances and typed arrays when unparcelling.
   */
  public static final Parcelable.Creator<AutoValue_InfographicsNewsParcelable> CREATOR = new Parcelable.Creator<AutoValue_InfographicsNewsParcelable>() {
    @Override
    public AutoValue_InfographicsNewsParcelable createFromParcel(Parcel in) {
      return new AutoValue_InfographicsNewsParcelable(in);
    }

    @Override
    public AutoValue_InfographicsNewsParcelable[] newArray(int size) {
      return new AutoValue_InfographicsNewsParcelable[size];
    }
  };

  private static final ClassLoader CL = AutoValue_InfographicsNewsParcelable.class.getClassLoader();

  AutoValue_InfographicsNewsParcelable(Long id, String imageFull, String imageA, String imageB, String imageC, String imageD, String title, String description, String url, Long date, String sourceUrl, String source) {
    super(id, imageFull, imageA, imageB, imageC, imageD, title, description, url, date, sourceUrl, source);
  }

  /**
   * The casts assume the write order. Positions 1 and 10 (id and date) are Long and the other ten
   * are String, so reordering either side breaks the round trip with a ClassCastException or
   * silently swapped strings.
   */
  @SuppressWarnings("unchecked")
  private AutoValue_InfographicsNewsParcelable(Parcel in) {
    this((Long) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (Long) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getId());
    dest.writeValue(getImageFull());
    dest.writeValue(getImageA());
    dest.writeValue(getImageB());
    dest.writeValue(getImageC());
    dest.writeValue(getImageD());
    dest.writeValue(getTitle());
    dest.writeValue(getDescription());
    dest.writeValue(getUrl());
    // date is written as a boxed Long through writeValue, so a null date is preserved rather than
    // turned into 0.
    dest.writeValue(getDate());
    dest.writeValue(getSourceUrl());
    dest.writeValue(getSource());
  }

  @Override
  public int describeContents() {
    // Zero means no file descriptors are among the written values.
    return 0;
  }
}
