/*
 * Immutable record of one gallery photo: a Long id, three image strings, a description, a source
 * link and a source name. It offers value equality, a matching hash, toString and a Builder. Each
 * field is required: the constructor and setters throw NullPointerException on null, and build()
 * throws IllegalStateException listing every field never set before passing the seven values to
 * the AutoValue_GalleryPhotoParcelable constructor. One field order is used throughout, for
 * constructor, getters, equals, hashCode, toString and builder alike.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Value class for GalleryPhotoParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GalleryPhotoParcelable extends GalleryPhotoParcelable {

  private final Long id;
  private final String image;
  private final String imagePreview;
  private final String imageFull;
  private final String description;
  private final String sourceUrl;
  private final String source;

  /**
   * Null checks run in parameter order, so with several nulls the message names the first, for
   * example "Null id" ahead of "Null image".
   */
  $AutoValue_GalleryPhotoParcelable(Long id, String image, String imagePreview, String imageFull, String description, String sourceUrl, String source) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (imagePreview == null) {
      throw new NullPointerException("Null imagePreview");
    }
    this.imagePreview = imagePreview;
    if (imageFull == null) {
      throw new NullPointerException("Null imageFull");
    }
    this.imageFull = imageFull;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (sourceUrl == null) {
      throw new NullPointerException("Null sourceUrl");
    }
    this.sourceUrl = sourceUrl;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public String getImagePreview() {
    return imagePreview;
  }

  @Override
  public String getImageFull() {
    return imageFull;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getSourceUrl() {
    return sourceUrl;
  }

  @Override
  public String getSource() {
    return source;
  }

  @Override
  public String toString() {
    return "GalleryPhotoParcelable{"
        + "id=" + id + ", "
        + "image=" + image + ", "
        + "imagePreview=" + imagePreview + ", "
        + "imageFull=" + imageFull + ", "
        + "description=" + description + ", "
        + "sourceUrl=" + sourceUrl + ", "
        + "source=" + source
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GalleryPhotoParcelable) {
      GalleryPhotoParcelable that = (GalleryPhotoParcelable) o;
      // Uses the other object's getters, so equality holds across any GalleryPhotoParcelable with
      // the same seven values. && stops at the first differing field.
      return this.id.equals(that.getId())
          && this.image.equals(that.getImage())
          && this.imagePreview.equals(that.getImagePreview())
          && this.imageFull.equals(that.getImageFull())
          && this.description.equals(that.getDescription())
          && this.sourceUrl.equals(that.getSourceUrl())
          && this.source.equals(that.getSource());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each of the seven fields in equals order, multiplies by 1000003 and
    // XORs in the field's hash. A Long id of 5 hashes to 5, giving 1000003 ^ 5 = 1000006 after the
    // first step. Because the same fields feed equals, equal photos hash alike.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= image.hashCode();
    h *= 1000003;
    h ^= imagePreview.hashCode();
    h *= 1000003;
    h ^= imageFull.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= sourceUrl.hashCode();
    h *= 1000003;
    h ^= source.hashCode();
    return h;
  }

  /**
   * Holds values as they are supplied. A field left null is exactly what build() reports as
   * missing.
   */
  static final class Builder implements GalleryPhotoParcelable.Builder {
    private Long id;
    private String image;
    private String imagePreview;
    private String imageFull;
    private String description;
    private String sourceUrl;
    private String source;

    Builder() {
    }

    /**
     * Copies each value from an existing photo, letting a caller change some fields and build a
     * new instance while the source stays as it was.
     */
    private Builder(GalleryPhotoParcelable source) {
      this.id = source.getId();
      this.image = source.getImage();
      this.imagePreview = source.getImagePreview();
      this.imageFull = source.getImageFull();
      this.description = source.getDescription();
      this.sourceUrl = source.getSourceUrl();
      this.source = source.getSource();
    }

    @Override
    public GalleryPhotoParcelable.Builder id(Long value) {
      // Null is refused at once, so no setter can clear a field back to unset; a repeated call
      // just replaces the earlier value.
      if (value == null) {
        throw new NullPointerException("Null id");
      }
      this.id = value;
      return this;
    }

    @Override
    public GalleryPhotoParcelable.Builder image(String value) {
      if (value == null) {
        throw new NullPointerException("Null image");
      }
      this.image = value;
      return this;
    }

    @Override
    public GalleryPhotoParcelable.Builder imagePreview(String value) {
      if (value == null) {
        throw new NullPointerException("Null imagePreview");
      }
      this.imagePreview = value;
      return this;
    }

    @Override
    public GalleryPhotoParcelable.Builder imageFull(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageFull");
      }
      this.imageFull = value;
      return this;
    }

    @Override
    public GalleryPhotoParcelable.Builder description(String value) {
      if (value == null) {
        throw new NullPointerException("Null description");
      }
      this.description = value;
      return this;
    }

    @Override
    public GalleryPhotoParcelable.Builder sourceUrl(String value) {
      if (value == null) {
        throw new NullPointerException("Null sourceUrl");
      }
      this.sourceUrl = value;
      return this;
    }

    @Override
    public GalleryPhotoParcelable.Builder source(String value) {
      if (value == null) {
        throw new NullPointerException("Null source");
      }
      this.source = value;
      return this;
    }

    @Override
    public GalleryPhotoParcelable build() {
      // Collects every unset name with a leading space. If only sourceUrl and source were never
      // set, the exception reads "Missing required properties: sourceUrl source".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (this.imagePreview == null) {
        missing += " imagePreview";
      }
      if (this.imageFull == null) {
        missing += " imageFull";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.sourceUrl == null) {
        missing += " sourceUrl";
      }
      if (this.source == null) {
        missing += " source";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Six of these arguments are Strings, so a swap would compile unnoticed. The order must
      // match the constructor signature exactly.
      return new AutoValue_GalleryPhotoParcelable(this.id, this.image, this.imagePreview, this.imageFull, this.description, this.sourceUrl, this.source);
    }
  }
}
