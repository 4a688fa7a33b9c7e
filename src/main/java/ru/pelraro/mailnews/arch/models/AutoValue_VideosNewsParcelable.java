/*
 * Makes the video news value parcelable for Android. writeToParcel writes its eighteen fields as
 * tagged values in a fixed order. CREATOR hands the Parcel to the private constructor, which reads
 * them back in that same order and casts each one to Long or String.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Parcelable value class for VideosNewsParcelable: what the AutoValue parcel extension generates, written out.
final class AutoValue_VideosNewsParcelable extends $AutoValue_VideosNewsParcelable {

  public static final Parcelable.Creator<AutoValue_VideosNewsParcelable> CREATOR = new Parcelable.Creator<AutoValue_VideosNewsParcelable>() {
    @Override
    public AutoValue_VideosNewsParcelable createFromParcel(Parcel in) {
      return new AutoValue_VideosNewsParcelable(in);
    }

    @Override
    public AutoValue_VideosNewsParcelable[] newArray(int size) {
      // Returns an array of null slots, sized as asked.
      return new AutoValue_VideosNewsParcelable[size];
    }
  };

  /**
   * Given to every readValue so it can resolve each value's class while reading.
   */
  private static final ClassLoader CL = AutoValue_VideosNewsParcelable.class.getClassLoader();

  AutoValue_VideosNewsParcelable(Long date, Long dateCreated, String description, String flash, String hls, Long id, String imageA, String imageB, String imageC, String imageD, String imageFull, Long rubricsId, String rubricsTitle, String source, String sourceUrl, String title, String url, String videoUrl) {
    super(date, dateCreated, description, flash, hls, id, imageA, imageB, imageC, imageD, imageFull, rubricsId, rubricsTitle, source, sourceUrl, title, url, videoUrl);
  }

  @SuppressWarnings("unchecked")
  private AutoValue_VideosNewsParcelable(Parcel in) {
    // The reads must follow writeToParcel's order and types exactly. A swapped pair shifts fields
    // into the wrong slots or fails the cast with ClassCastException.
    this((Long) in.readValue(CL), (Long) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (Long) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (Long) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags each value with its type, so a null getter is written and comes back as
    // null.
    dest.writeValue(getDate());
    dest.writeValue(getDateCreated());
    dest.writeValue(getDescription());
    dest.writeValue(getFlash());
    dest.writeValue(getHls());
    dest.writeValue(getId());
    dest.writeValue(getImageA());
    dest.writeValue(getImageB());
    dest.writeValue(getImageC());
    dest.writeValue(getImageD());
    dest.writeValue(getImageFull());
    dest.writeValue(getRubricsId());
    dest.writeValue(getRubricsTitle());
    dest.writeValue(getSource());
    dest.writeValue(getSourceUrl());
    dest.writeValue(getTitle());
    dest.writeValue(getUrl());
    dest.writeValue(getVideoUrl());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }
}
