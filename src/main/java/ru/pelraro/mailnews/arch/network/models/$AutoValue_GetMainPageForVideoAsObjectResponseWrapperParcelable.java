/*
 * Holds two lists for a video main page, recent videos and video sub-rubrics, as an immutable
 * value read through the parent type's getters. The nested Builder gathers both lists with chained
 * setters, and build() passes them in constructor order to a concrete subclass. equals and
 * hashCode both use recentVideos first, then rubrics.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.SubRubricsVideosPageParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

// Value class for GetMainPageForVideoAsObjectResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable extends GetMainPageForVideoAsObjectResponseWrapperParcelable {

  private final List<VideosNewsParcelable> recentVideos;
  private final List<SubRubricsVideosPageParcelable> rubrics;

  /**
   * Both lists are stored as the very references passed in. A caller that changes a list
   * afterwards changes what the getters return and how equals and hashCode behave.
   */
  $AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable(List<VideosNewsParcelable> recentVideos, List<SubRubricsVideosPageParcelable> rubrics) {
    this.recentVideos = recentVideos;
    this.rubrics = rubrics;
  }

  @Override
  public List<VideosNewsParcelable> getRecentVideos() {
    return recentVideos;
  }

  @Override
  public List<SubRubricsVideosPageParcelable> getRubrics() {
    return rubrics;
  }

  @Override
  public String toString() {
    return "GetMainPageForVideoAsObjectResponseWrapperParcelable{"
        + "recentVideos=" + recentVideos + ", "
        + "rubrics=" + rubrics
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetMainPageForVideoAsObjectResponseWrapperParcelable) {
      GetMainPageForVideoAsObjectResponseWrapperParcelable that = (GetMainPageForVideoAsObjectResponseWrapperParcelable) o;
      // Null-safe on each side: a null list matches only a null list, so an empty list is not
      // equal to a null one.
      return (this.recentVideos == null ? that.getRecentVideos() == null : this.recentVideos.equals(that.getRecentVideos()))
          && (this.rubrics == null ? that.getRubrics() == null : this.rubrics.equals(that.getRubrics()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs two rounds of multiplying by 1000003 and XORing in the list's hash, or 0 for null. With
    // both lists null, the result is 1000003 squared, wrapped to 32 bits.
    int h = 1;
    h *= 1000003;
    h ^= (recentVideos == null) ? 0 : recentVideos.hashCode();
    h *= 1000003;
    h ^= (rubrics == null) ? 0 : rubrics.hashCode();
    return h;
  }

  static final class Builder implements GetMainPageForVideoAsObjectResponseWrapperParcelable.Builder {
    private List<VideosNewsParcelable> recentVideos;
    private List<SubRubricsVideosPageParcelable> rubrics;

    Builder() {
    }

    private Builder(GetMainPageForVideoAsObjectResponseWrapperParcelable source) {
      this.recentVideos = source.getRecentVideos();
      this.rubrics = source.getRubrics();
    }

    @Override
    public GetMainPageForVideoAsObjectResponseWrapperParcelable.Builder recentVideos(List<VideosNewsParcelable> val) {
      this.recentVideos = val;
      return this;
    }

    @Override
    public GetMainPageForVideoAsObjectResponseWrapperParcelable.Builder rubrics(List<SubRubricsVideosPageParcelable> val) {
      this.rubrics = val;
      return this;
    }

    @Override
    public GetMainPageForVideoAsObjectResponseWrapperParcelable build() {
      // Neither list is required; an unset list is passed on as null.
      return new AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable(this.recentVideos, this.rubrics);
    }
  }
}
