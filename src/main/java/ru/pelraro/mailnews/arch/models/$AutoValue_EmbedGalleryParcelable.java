/*
 * Holds a gallery as a list of item values plus a photo count and an id, with value semantics over
 * those three fields. A Builder collects them before build() hands them to the
 * AutoValue_EmbedGalleryParcelable constructor. The list is stored by reference rather than
 * copied, so equality and hashing reflect whatever the list holds at the moment they run.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import java.util.List;

// Value class for EmbedGalleryParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_EmbedGalleryParcelable extends EmbedGalleryParcelable {

  private final List<EmbedGalleryItemParcelable> photos;
  private final Integer photoCount;
  private final Long id;

  /**
   * Only null is rejected: an empty photos list is accepted, and photoCount is not checked against
   * photos.size(), so photoCount 12 with 3 photos is allowed.
   */
  $AutoValue_EmbedGalleryParcelable(List<EmbedGalleryItemParcelable> photos, Integer photoCount, Long id) {
    if (photos == null) {
      throw new NullPointerException("Null photos");
    }
    this.photos = photos;
    if (photoCount == null) {
      throw new NullPointerException("Null photoCount");
    }
    this.photoCount = photoCount;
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
  public Integer getPhotoCount() {
    return photoCount;
  }

  @Override
  public List<EmbedGalleryItemParcelable> getPhotos() {
    return photos;
  }

  @Override
  public String toString() {
    return "EmbedGalleryParcelable{"
        + "id=" + id + ", "
        + "photoCount=" + photoCount + ", "
        + "photos=" + photos
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmbedGalleryParcelable) {
      EmbedGalleryParcelable that = (EmbedGalleryParcelable) o;
      // The photos are compared with List.equals, which goes element by element and depends on
      // order, so the same photos in a different order are not equal.
      return this.id.equals(that.getId())
          && this.photoCount.equals(that.getPhotoCount())
          && this.photos.equals(that.getPhotos());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For id 5, h goes 1 → 1000003 → 1000003 ^ 5 = 1000006 before the photoCount step. The list's
    // hash depends on its elements, so changing the list after construction changes this value.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= photoCount.hashCode();
    h *= 1000003;
    h ^= photos.hashCode();
    return h;
  }

  static final class Builder implements EmbedGalleryParcelable.Builder {
    private Long id;
    private Integer photoCount;
    private List<EmbedGalleryItemParcelable> photos;

    Builder() {
    }

    /**
     * Keeps the list reference returned by source.getPhotos() without copying it, so a builder
     * made this way shares its list with the source.
     */
    private Builder(EmbedGalleryParcelable source) {
      this.id = source.getId();
      this.photoCount = source.getPhotoCount();
      this.photos = source.getPhotos();
    }

    @Override
    public EmbedGalleryParcelable.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public EmbedGalleryParcelable.Builder photoCount(Integer photoCount) {
      if (photoCount == null) {
        throw new NullPointerException("Null photoCount");
      }
      this.photoCount = photoCount;
      return this;
    }

    @Override
    public EmbedGalleryParcelable.Builder photos(List<EmbedGalleryItemParcelable> photos) {
      if (photos == null) {
        throw new NullPointerException("Null photos");
      }
      this.photos = photos;
      return this;
    }

    @Override
    public EmbedGalleryParcelable build() {
      // Reports every unset field at once; if only photoCount was set, the message is "Missing
      // required properties: id photos".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.photoCount == null) {
        missing += " photoCount";
      }
      if (this.photos == null) {
        missing += " photos";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EmbedGalleryParcelable(this.photos, this.photoCount, this.id);
    }
  }
}
