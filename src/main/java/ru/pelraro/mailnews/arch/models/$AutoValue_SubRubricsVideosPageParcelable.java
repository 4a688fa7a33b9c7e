/*
 * Holds a named sub-rubric video page: a boxed Long id, a name and a list of video news items,
 * compared by value over all three. Unlike the long id of SubRubricsPageParcelable, this id is an
 * object, so the constructor, the id setter and equals all treat it as a reference that must not
 * be null. The nested Builder collects the properties, and build reports every unset one before
 * calling the AutoValue_SubRubricsVideosPageParcelable constructor with videos, name, id.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;

// Value class for SubRubricsVideosPageParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_SubRubricsVideosPageParcelable extends SubRubricsVideosPageParcelable {

  private final List<VideosNewsParcelable> videos;
  private final String name;
  private final Long id;

  /**
   * Parameters run videos, name, id, the reverse of the getter order, and are null-checked in that
   * order, so with all three null the message names videos.
   */
  $AutoValue_SubRubricsVideosPageParcelable(List<VideosNewsParcelable> videos, String name, Long id) {
    if (videos == null) {
      throw new NullPointerException("Null videos");
    }
    this.videos = videos;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // The id is an object here, so it gets the same null check as the name and the list.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public List<VideosNewsParcelable> getVideos() {
    return videos;
  }

  @Override
  public String toString() {
    return "SubRubricsVideosPageParcelable{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "videos=" + videos
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubRubricsVideosPageParcelable) {
      SubRubricsVideosPageParcelable that = (SubRubricsVideosPageParcelable) o;
      // Uses Long.equals rather than ==, because == on two boxed Longs compares references and can
      // fail for equal values outside the small cached range.
      return this.id.equals(that.getId())
          && this.name.equals(that.getName())
          && this.videos.equals(that.getVideos());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Long.hashCode folds the value the same way the primitive-id classes do by hand, so an equal
    // id adds the same bits either way.
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= videos.hashCode();
    return h;
  }

  /**
   * All three slots are already reference types, so null means never set without extra boxing.
   */
  static final class Builder implements SubRubricsVideosPageParcelable.Builder {
    private Long id;
    private String name;
    private List<VideosNewsParcelable> videos;

    Builder() {
    }

    private Builder(SubRubricsVideosPageParcelable source) {
      this.id = source.getId();
      this.name = source.getName();
      this.videos = source.getVideos();
    }

    /**
     * Takes a boxed Long, so unlike the primitive id setters in the sibling builders it needs a
     * null check.
     */
    @Override
    public SubRubricsVideosPageParcelable.Builder id(Long i) {
      if (i == null) {
        throw new NullPointerException("Null id");
      }
      this.id = i;
      return this;
    }

    @Override
    public SubRubricsVideosPageParcelable.Builder name(String s) {
      if (s == null) {
        throw new NullPointerException("Null name");
      }
      this.name = s;
      return this;
    }

    @Override
    public SubRubricsVideosPageParcelable.Builder videos(List<VideosNewsParcelable> videosRubricsPagesNewsParcelables) {
      if (videosRubricsPagesNewsParcelables == null) {
        throw new NullPointerException("Null videos");
      }
      this.videos = videosRubricsPagesNewsParcelables;
      return this;
    }

    @Override
    public SubRubricsVideosPageParcelable build() {
      // Appends each unset name in id, name, videos order; with none set the message is "Missing
      // required properties: id name videos".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.videos == null) {
        missing += " videos";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reorders the builder's id, name, videos into the constructor's videos, name, id.
      return new AutoValue_SubRubricsVideosPageParcelable(this.videos, this.name, this.id);
    }
  }
}
