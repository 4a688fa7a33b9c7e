/*
 * Parcelable form of a plot record with eighteen properties, so that it can travel through Android
 * Parcels. writeToParcel writes each property with writeValue in a fixed order. CREATOR rebuilds
 * an instance through the private Parcel constructor, which reads the values back in that same
 * order and forwards them to the superclass constructor. Adding, removing or reordering a property
 * means changing both sequences together; otherwise values land in the wrong slots or fail their
 * casts.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;

// Parcelable value class for PlotParcelable: what the AutoValue parcel extension generates, written out.
final class AutoValue_PlotParcelable extends $AutoValue_PlotParcelable {

  public static final Parcelable.Creator<AutoValue_PlotParcelable> CREATOR = new Parcelable.Creator<AutoValue_PlotParcelable>() {
    @Override
    public AutoValue_PlotParcelable createFromParcel(Parcel in) {
      return new AutoValue_PlotParcelable(in);
    }

    @Override
    public AutoValue_PlotParcelable[] newArray(int size) {
      return new AutoValue_PlotParcelable[size];
    }
  };

  /**
   * Passed to every readValue call so that nested values, such as the items of the news list, can
   * be resolved with this class's loader. CREATOR touches it only inside createFromParcel, which
   * runs after class initialisation, so declaring it below CREATOR does no harm.
   */
  private static final ClassLoader CL = AutoValue_PlotParcelable.class.getClassLoader();

  AutoValue_PlotParcelable(Long id, String image, String imageFull, String imageA, String imageB, String imageC, String imageD, String title, String description, Integer newsCount, Integer emergency, Long date, Long rubricsId, String rubricsTitle, List<RubricsPagesNewsParcelable> news, String url, String source, String sourceUrl) {
    super(id, image, imageFull, imageA, imageB, imageC, imageD, title, description, newsCount, emergency, date, rubricsId, rubricsTitle, news, url, source, sourceUrl);
  }

  @SuppressWarnings("unchecked")
  private AutoValue_PlotParcelable(Parcel in) {
    // The casts follow the write order exactly. writeValue preserves nulls, so any property may
    // come back null here, and the unchecked suppression covers the raw List cast.
    this((Long) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (Integer) in.readValue(CL), (Integer) in.readValue(CL), (Long) in.readValue(CL), (Long) in.readValue(CL), (String) in.readValue(CL), (List) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getId());
    dest.writeValue(getImage());
    dest.writeValue(getImageFull());
    dest.writeValue(getImageA());
    dest.writeValue(getImageB());
    dest.writeValue(getImageC());
    dest.writeValue(getImageD());
    dest.writeValue(getTitle());
    dest.writeValue(getDescription());
    dest.writeValue(getNewsCount());
    dest.writeValue(getEmergency());
    dest.writeValue(getDate());
    dest.writeValue(getRubricsId());
    dest.writeValue(getRubricsTitle());
    // The list is written with writeValue, so each of its items must be a type that Parcel can
    // write, or this call throws.
    dest.writeValue(getNews());
    dest.writeValue(getUrl());
    dest.writeValue(getSource());
    dest.writeValue(getSourceUrl());
  }

  @Override
  public int describeContents() {
    // Zero reports that the parcel holds no file descriptors.
    return 0;
  }
}
