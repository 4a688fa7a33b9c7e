/*
 * Holds a sub-rubric page of videos as an immutable value of video list, name and id, which
 * Jackson reads under the JSON keys result, name and id. Each setter of the nested Builder rejects
 * null, and build() refuses to proceed until all three are set. Because of this, equals and
 * hashCode can call methods on every field without null checks.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@SuppressWarnings("all")
final class AutoValue_SubRubricsVideosPage extends SubRubricsVideosPage {

  private final List<VideoNews> videos;

  private final String name;

  /**
   * Boxed Long here, yet never null, because the builder's id setter throws on null; equals
   * therefore uses Long.equals to compare values rather than references.
   */
  private final Long id;

  private AutoValue_SubRubricsVideosPage(
      List<VideoNews> videos,
      String name,
      Long id) {
    this.videos = videos;
    this.name = name;
    this.id = id;
  }

  @JsonProperty("result")
  @Override
  public List<VideoNews> getVideos() {
    return videos;
  }

  @JsonProperty("name")
  @Override
  public String getName() {
    return name;
  }

  @JsonProperty("id")
  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String toString() {
    return "SubRubricsVideosPage{"
        + "videos=" + videos + ", "
        + "name=" + name + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubRubricsVideosPage) {
      SubRubricsVideosPage that = (SubRubricsVideosPage) o;
      return (this.videos.equals(that.getVideos()))
           && (this.name.equals(that.getName()))
           && (this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each field first multiplies the running value by 1000003 and then XORs in its own hash, so
    // videos, name and id weigh differently; any field added to equals must also be mixed in here.
    h$ ^= videos.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    return h$;
  }

  static final class Builder implements SubRubricsVideosPage.Builder {
    private List<VideoNews> videos;
    private String name;
    private Long id;
    Builder() {
    }
    @Override
    public SubRubricsVideosPage.Builder videos(List<VideoNews> videos) {
      if (videos == null) {
        throw new NullPointerException("Null videos");
      }
      this.videos = videos;
      return this;
    }
    @Override
    public SubRubricsVideosPage.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public SubRubricsVideosPage.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public SubRubricsVideosPage build() {
      String missing = "";
      if (this.videos == null) {
        missing += " videos";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        // For example, a builder given only videos fails with "Missing required properties: name
        // id".
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SubRubricsVideosPage(
          this.videos,
          this.name,
          this.id);
    }
  }

}
