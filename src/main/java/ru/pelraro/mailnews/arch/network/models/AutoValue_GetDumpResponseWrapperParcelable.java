/*
 * Parcel support for the dump response, which bundles a main page response, a list of rubric page
 * dumps and a list of news-by-id responses. writeToParcel writes the three in that order. The
 * private Parcel constructor, reached through CREATOR, reads them back in the same order before
 * handing them to the superclass constructor.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricsPageDumpWrapperParcelable;

// AutoValue: $AutoValue_GetDumpResponseWrapperParcelable

final class AutoValue_GetDumpResponseWrapperParcelable extends $AutoValue_GetDumpResponseWrapperParcelable {
  /**
   * Class loader for readValue, so the nested response class and the list element classes can be
   * found when the parcel is read.
   */
  private static final ClassLoader CL = AutoValue_GetDumpResponseWrapperParcelable.class.getClassLoader();

  public static final Parcelable.Creator<AutoValue_GetDumpResponseWrapperParcelable> CREATOR = new Parcelable.Creator<AutoValue_GetDumpResponseWrapperParcelable>() {
    @Override
    public AutoValue_GetDumpResponseWrapperParcelable createFromParcel(Parcel in) {
      return new AutoValue_GetDumpResponseWrapperParcelable(in);
    }

    @Override
    public AutoValue_GetDumpResponseWrapperParcelable[] newArray(int size) {
      return new AutoValue_GetDumpResponseWrapperParcelable[size];
    }
  };

  public AutoValue_GetDumpResponseWrapperParcelable(
      GetMainPageResponseWrapperParcelable mainRubricPage,
      List<RubricsPageDumpWrapperParcelable> rubricsPages,
      List<GetNewsByIdResponseWrapperParcelable> rubricsNews) {
    super(mainRubricPage, rubricsPages, rubricsNews);
  }

  @Override
  public int describeContents() { return 0; }

  /**
   * Each nested object goes through writeValue, which records its type with it; every nested type
   * must therefore be one Parcel can write, or writing throws.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(getMainRubricPage());
      dest.writeValue(getRubricsPages());
      dest.writeValue(getRubricsNews());
  }

  /**
   * Three reads in the same order as the three writes; the casts give each slot its declared type.
   */
  private AutoValue_GetDumpResponseWrapperParcelable(Parcel in) {
      this(
          (GetMainPageResponseWrapperParcelable) in.readValue(CL),
          (List<RubricsPageDumpWrapperParcelable>) in.readValue(CL),
          (List<GetNewsByIdResponseWrapperParcelable>) in.readValue(CL)
      );
  }

}
