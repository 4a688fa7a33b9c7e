/*
 * Holds the parsed response for the video main page: a list of recent videos and a list of video
 * sub-rubric pages, both required. The nested Builder rejects null for either list, and build()
 * throws until both are set. As a result, every instance has two non-null lists, which equals and
 * hashCode then use without null checks.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.SubRubricsVideosPage;
import ru.pelraro.mailnews.arch.models.VideoNews;

final class AutoValue_GetMainPageForVideoAsObjectResponseWrapper extends GetMainPageForVideoAsObjectResponseWrapper {

  private final List<VideoNews> recentVideos;

  private final List<SubRubricsVideosPage> rubrics;

  /**
   * Reached only from Builder.build(), after both lists are known to be non-null; the lists are
   * stored by reference.
   */
  private AutoValue_GetMainPageForVideoAsObjectResponseWrapper(
      List<VideoNews> recentVideos,
      List<SubRubricsVideosPage> rubrics) {
    this.recentVideos = recentVideos;
    this.rubrics = rubrics;
  }

  @JsonProperty(value = "recent_videos")
  @Override
  public List<VideoNews> getRecentVideos() {
    return recentVideos;
  }

  @JsonProperty(value = "rubrics")
  @Override
  public List<SubRubricsVideosPage> getRubrics() {
    return rubrics;
  }

  @Override
  public String toString() {
    return "GetMainPageForVideoAsObjectResponseWrapper{"
        + "recentVideos=" + recentVideos + ", "
        + "rubrics=" + rubrics
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any GetMainPageForVideoAsObjectResponseWrapper and reads the other object through
    // its getters.
    if (o instanceof GetMainPageForVideoAsObjectResponseWrapper) {
      GetMainPageForVideoAsObjectResponseWrapper that = (GetMainPageForVideoAsObjectResponseWrapper) o;
      return (this.recentVideos.equals(that.getRecentVideos()))
           && (this.rubrics.equals(that.getRubrics()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each list's hash, recentVideos first; because of that
    // order, swapping the two lists generally gives a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.recentVideos.hashCode();
    h$ *= 1000003;
    h$ ^= this.rubrics.hashCode();
    return h$;
  }

  static final class Builder implements GetMainPageForVideoAsObjectResponseWrapper.Builder {
    private List<VideoNews> recentVideos;
    private List<SubRubricsVideosPage> rubrics;
    Builder() {
    }
    @Override
    public GetMainPageForVideoAsObjectResponseWrapper.Builder recentVideos(List<VideoNews> recentVideos) {
      if (recentVideos == null) {
        throw new NullPointerException("Null recentVideos");
      }
      this.recentVideos = recentVideos;
      return this;
    }
    @Override
    public GetMainPageForVideoAsObjectResponseWrapper.Builder rubrics(List<SubRubricsVideosPage> rubrics) {
      if (rubrics == null) {
        throw new NullPointerException("Null rubrics");
      }
      this.rubrics = rubrics;
      return this;
    }
    @Override
    public GetMainPageForVideoAsObjectResponseWrapper build() {
      // With neither setter called, the exception message reads "Missing required properties:
      // recentVideos rubrics"; the setters' own null checks mean a null can never reach this
      // point.
      String missing = "";
      if (this.recentVideos == null) {
        missing += " recentVideos";
      }
      if (this.rubrics == null) {
        missing += " rubrics";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetMainPageForVideoAsObjectResponseWrapper(
          this.recentVideos,
          this.rubrics);
    }
  }

}
