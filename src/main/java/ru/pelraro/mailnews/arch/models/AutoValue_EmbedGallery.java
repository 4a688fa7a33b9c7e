/*
 * Holds a gallery's id, photo count and list of photo items as an immutable value with
 * field-by-field equality. A mutable Builder collects the three properties and passes them to the
 * constructor in build(). None of the properties is checked for null. photoCount is stored as
 * given and is never derived from the size of the list.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;

// Value class for EmbedGallery: what AutoValue generates for it, written out.
final class AutoValue_EmbedGallery extends EmbedGallery {

  /**
   * Each field is set once in the constructor. The list is kept as the same reference the caller
   * passed, so later changes to that list show through getPhotos, equals and hashCode.
   */
  private final Long id;
  private final Integer photoCount;
  private final List<EmbedGalleryItem> photos;

  AutoValue_EmbedGallery(Long id, Integer photoCount, List<EmbedGalleryItem> photos) {
    this.id = id;
    this.photoCount = photoCount;
    this.photos = photos;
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
  public List<EmbedGalleryItem> getPhotos() {
    return photos;
  }

  @Override
  public String toString() {
    return "EmbedGallery{"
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
    // The check is against the abstract type and reads the other side through its getters, so any
    // EmbedGallery with equal properties compares equal. Two nulls in the same property count as
    // equal.
    if (o instanceof EmbedGallery) {
      EmbedGallery that = (EmbedGallery) o;
      return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
          && (this.photoCount == null ? that.getPhotoCount() == null : this.photoCount.equals(that.getPhotoCount()))
          && (this.photos == null ? that.getPhotos() == null : this.photos.equals(that.getPhotos()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by the prime 1000003 and then XORs in the next field's hash, with null
    // adding 0. The result therefore depends on field order, and int overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (photoCount == null) ? 0 : photoCount.hashCode();
    h *= 1000003;
    h ^= (photos == null) ? 0 : photos.hashCode();
    return h;
  }

  /**
   * Setters overwrite the stored value and return this for chaining. They may be called in any
   * order or repeatedly, and the last value wins.
   */
  static final class Builder implements EmbedGallery.Builder {
    private Long id;
    private Integer photoCount;
    private List<EmbedGalleryItem> photos;

    Builder() {
    }

    private Builder(EmbedGallery source) {
      this.id = source.getId();
      this.photoCount = source.getPhotoCount();
      this.photos = source.getPhotos();
    }

    @Override
    public EmbedGallery.Builder id(Long value) {
      this.id = value;
      return this;
    }

    @Override
    public EmbedGallery.Builder photoCount(Integer value) {
      this.photoCount = value;
      return this;
    }

    @Override
    public EmbedGallery.Builder photos(List<EmbedGalleryItem> value) {
      this.photos = value;
      return this;
    }

    @Override
    public EmbedGallery build() {
      // build never throws. Any property not set stays null in the built value.
      return new AutoValue_EmbedGallery(this.id, this.photoCount, this.photos);
    }
  }
}
