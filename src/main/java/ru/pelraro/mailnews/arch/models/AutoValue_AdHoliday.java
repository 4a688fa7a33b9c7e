/*
 * Holds an immutable holiday entry: six image strings keyed by screen density name, plus tagId,
 * title and url. Unlike the weather record, every property may be null. The constructor, the
 * Builder and build() accept null freely, and equals and hashCode handle null per field. The
 * Builder has no required properties, so build() never throws.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.storage.room.entity.AdHolidayEntity;

// Value class for AdHoliday: what AutoValue generates for it, written out.
final class AutoValue_AdHoliday extends AdHoliday {

  /**
   * All nine fields are optional, with no null checks anywhere in the class. Any of them, or all
   * of them, may be null on a built instance.
   */
  private final String imageLdpi;
  private final String imageMdpi;
  private final String imageHdpi;
  private final String imageXhdpi;
  private final String imageXxhdpi;
  private final String imageXxxhdpi;
  private final String tagId;
  private final String title;
  private final String url;

  /**
   * Values are stored as given, with no validation. Parameter order matches field and getter
   * order, and build() relies on that order.
   */
  AutoValue_AdHoliday(String imageLdpi, String imageMdpi, String imageHdpi, String imageXhdpi, String imageXxhdpi, String imageXxxhdpi, String tagId, String title, String url) {
    this.imageLdpi = imageLdpi;
    this.imageMdpi = imageMdpi;
    this.imageHdpi = imageHdpi;
    this.imageXhdpi = imageXhdpi;
    this.imageXxhdpi = imageXxhdpi;
    this.imageXxxhdpi = imageXxxhdpi;
    this.tagId = tagId;
    this.title = title;
    this.url = url;
  }

  @Override
  public String getImageLdpi() {
    return imageLdpi;
  }

  @Override
  public String getImageMdpi() {
    return imageMdpi;
  }

  @Override
  public String getImageHdpi() {
    return imageHdpi;
  }

  @Override
  public String getImageXhdpi() {
    return imageXhdpi;
  }

  @Override
  public String getImageXxhdpi() {
    return imageXxhdpi;
  }

  @Override
  public String getImageXxxhdpi() {
    return imageXxxhdpi;
  }

  @Override
  public String getTagId() {
    return tagId;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "AdHoliday{"
        + "imageLdpi=" + imageLdpi + ", "
        + "imageMdpi=" + imageMdpi + ", "
        + "imageHdpi=" + imageHdpi + ", "
        + "imageXhdpi=" + imageXhdpi + ", "
        + "imageXxhdpi=" + imageXxhdpi + ", "
        + "imageXxxhdpi=" + imageXxxhdpi + ", "
        + "tagId=" + tagId + ", "
        + "title=" + title + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison is against any AdHoliday implementation, not only this class.
    if (o instanceof AdHoliday) {
      AdHoliday that = (AdHoliday) o;
      // Each field is compared null-safely: two nulls are equal, null against non-null is unequal,
      // and otherwise String.equals decides. This keeps equals from throwing on instances where
      // some images are absent.
      return (this.imageLdpi == null ? that.getImageLdpi() == null : this.imageLdpi.equals(that.getImageLdpi()))
          && (this.imageMdpi == null ? that.getImageMdpi() == null : this.imageMdpi.equals(that.getImageMdpi()))
          && (this.imageHdpi == null ? that.getImageHdpi() == null : this.imageHdpi.equals(that.getImageHdpi()))
          && (this.imageXhdpi == null ? that.getImageXhdpi() == null : this.imageXhdpi.equals(that.getImageXhdpi()))
          && (this.imageXxhdpi == null ? that.getImageXxhdpi() == null : this.imageXxhdpi.equals(that.getImageXxhdpi()))
          && (this.imageXxxhdpi == null ? that.getImageXxxhdpi() == null : this.imageXxxhdpi.equals(that.getImageXxxhdpi()))
          && (this.tagId == null ? that.getTagId() == null : this.tagId.equals(that.getTagId()))
          && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
          && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-and-XOR scheme as the other value classes. A null field contributes 0 instead
    // of calling hashCode, which keeps hashCode consistent with the null-aware equals.
    int h = 1;
    h *= 1000003;
    h ^= (imageLdpi == null) ? 0 : imageLdpi.hashCode();
    h *= 1000003;
    h ^= (imageMdpi == null) ? 0 : imageMdpi.hashCode();
    h *= 1000003;
    h ^= (imageHdpi == null) ? 0 : imageHdpi.hashCode();
    h *= 1000003;
    h ^= (imageXhdpi == null) ? 0 : imageXhdpi.hashCode();
    h *= 1000003;
    h ^= (imageXxhdpi == null) ? 0 : imageXxhdpi.hashCode();
    h *= 1000003;
    h ^= (imageXxxhdpi == null) ? 0 : imageXxxhdpi.hashCode();
    h *= 1000003;
    h ^= (tagId == null) ? 0 : tagId.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    return h;
  }

  static final class Builder implements AdHoliday.Builder {
    private String imageLdpi;
    private String imageMdpi;
    private String imageHdpi;
    private String imageXhdpi;
    private String imageXxhdpi;
    private String imageXxxhdpi;
    private String tagId;
    private String title;
    private String url;

    Builder() {
    }

    /**
     * Copies all nine properties from an existing instance, nulls included, so a builder can start
     * from a full copy.
     */
    private Builder(AdHoliday source) {
      this.imageLdpi = source.getImageLdpi();
      this.imageMdpi = source.getImageMdpi();
      this.imageHdpi = source.getImageHdpi();
      this.imageXhdpi = source.getImageXhdpi();
      this.imageXxhdpi = source.getImageXxhdpi();
      this.imageXxxhdpi = source.getImageXxxhdpi();
      this.tagId = source.getTagId();
      this.title = source.getTitle();
      this.url = source.getUrl();
    }

    /**
     * Setters accept null, and passing null clears a value set earlier.
     */
    @Override
    public AdHoliday.Builder imageLdpi(String imageLdpi) {
      this.imageLdpi = imageLdpi;
      return this;
    }

    @Override
    public AdHoliday.Builder imageMdpi(String imageMdpi) {
      this.imageMdpi = imageMdpi;
      return this;
    }

    @Override
    public AdHoliday.Builder imageHdpi(String imageHdpi) {
      this.imageHdpi = imageHdpi;
      return this;
    }

    @Override
    public AdHoliday.Builder imageXhdpi(String imageXhdpi) {
      this.imageXhdpi = imageXhdpi;
      return this;
    }

    @Override
    public AdHoliday.Builder imageXxhdpi(String imageXxhdpi) {
      this.imageXxhdpi = imageXxhdpi;
      return this;
    }

    @Override
    public AdHoliday.Builder imageXxxhdpi(String imageXxxhdpi) {
      this.imageXxxhdpi = imageXxxhdpi;
      return this;
    }

    @Override
    public AdHoliday.Builder tagId(String tagId) {
      this.tagId = tagId;
      return this;
    }

    @Override
    public AdHoliday.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public AdHoliday.Builder url(String url) {
      this.url = url;
      return this;
    }

    /**
     * No required-property check: a Builder on which no setter was called builds an AdHoliday
     * whose nine getters all return null.
     */
    @Override
    public AdHoliday build() {
      return new AutoValue_AdHoliday(this.imageLdpi, this.imageMdpi, this.imageHdpi, this.imageXhdpi, this.imageXxhdpi, this.imageXxxhdpi, this.tagId, this.title, this.url);
    }
  }
}
