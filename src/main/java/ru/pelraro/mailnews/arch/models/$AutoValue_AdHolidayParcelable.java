/*
 * Holds a holiday ad's title, tag id, link and one image address per screen density as nine final
 * strings, none of which may be null. The constructor and every builder setter reject null at
 * once, and build checks that every property was set before it creates the object. equals and
 * hashCode cover all nine properties, so two instances with equal strings compare equal and hash
 * alike. build finishes by constructing AutoValue_AdHolidayParcelable with the collected values.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.storage.room.b.a_2;

// Value class for AdHolidayParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_AdHolidayParcelable extends AdHolidayParcelable {

  /**
   * All nine fields are set once in the constructor and are never null afterwards, which lets
   * equals and hashCode call methods on them without null checks.
   */
  private final String title;
  private final String tagId;
  private final String url;
  private final String imageXhdpi;
  private final String imageLdpi;
  private final String imageMdpi;
  private final String imageHdpi;
  private final String imageXxhdpi;
  private final String imageXxxhdpi;

  $AutoValue_AdHolidayParcelable(String title, String tagId, String url, String imageXhdpi, String imageLdpi, String imageMdpi, String imageHdpi, String imageXxhdpi, String imageXxxhdpi) {
    // Each check throws NullPointerException naming the property, such as "Null title"; the first
    // failing check stops construction before later arguments are looked at.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (tagId == null) {
      throw new NullPointerException("Null tagId");
    }
    this.tagId = tagId;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (imageXhdpi == null) {
      throw new NullPointerException("Null imageXhdpi");
    }
    this.imageXhdpi = imageXhdpi;
    if (imageLdpi == null) {
      throw new NullPointerException("Null imageLdpi");
    }
    this.imageLdpi = imageLdpi;
    if (imageMdpi == null) {
      throw new NullPointerException("Null imageMdpi");
    }
    this.imageMdpi = imageMdpi;
    if (imageHdpi == null) {
      throw new NullPointerException("Null imageHdpi");
    }
    this.imageHdpi = imageHdpi;
    if (imageXxhdpi == null) {
      throw new NullPointerException("Null imageXxhdpi");
    }
    this.imageXxhdpi = imageXxhdpi;
    if (imageXxxhdpi == null) {
      throw new NullPointerException("Null imageXxxhdpi");
    }
    this.imageXxxhdpi = imageXxxhdpi;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getTagId() {
    return tagId;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getImageXhdpi() {
    return imageXhdpi;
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
  public String getImageXxhdpi() {
    return imageXxhdpi;
  }

  @Override
  public String getImageXxxhdpi() {
    return imageXxxhdpi;
  }

  /**
   * Lists every property in declaration order as name=value pairs separated by commas, inside
   * "AdHolidayParcelable{...}".
   */
  @Override
  public String toString() {
    return "AdHolidayParcelable{"
        + "title=" + title + ", "
        + "tagId=" + tagId + ", "
        + "url=" + url + ", "
        + "imageXhdpi=" + imageXhdpi + ", "
        + "imageLdpi=" + imageLdpi + ", "
        + "imageMdpi=" + imageMdpi + ", "
        + "imageHdpi=" + imageHdpi + ", "
        + "imageXxhdpi=" + imageXxhdpi + ", "
        + "imageXxxhdpi=" + imageXxxhdpi
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the parent type, and the other side is read through its getters, so any
    // AdHolidayParcelable with the same nine strings equals this one, whatever its concrete class.
    if (o instanceof AdHolidayParcelable) {
      AdHolidayParcelable that = (AdHolidayParcelable) o;
      return this.title.equals(that.getTitle())
          && this.tagId.equals(that.getTagId())
          && this.url.equals(that.getUrl())
          && this.imageXhdpi.equals(that.getImageXhdpi())
          && this.imageLdpi.equals(that.getImageLdpi())
          && this.imageMdpi.equals(that.getImageMdpi())
          && this.imageHdpi.equals(that.getImageHdpi())
          && this.imageXxhdpi.equals(that.getImageXxhdpi())
          && this.imageXxxhdpi.equals(that.getImageXxxhdpi());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in order, multiplies by 1000003 and XORs in that
    // property's hash; int overflow simply wraps. Because each round multiplies first, swapping
    // the values of two properties usually changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= tagId.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= imageXhdpi.hashCode();
    h *= 1000003;
    h ^= imageLdpi.hashCode();
    h *= 1000003;
    h ^= imageMdpi.hashCode();
    h *= 1000003;
    h ^= imageHdpi.hashCode();
    h *= 1000003;
    h ^= imageXxhdpi.hashCode();
    h *= 1000003;
    h ^= imageXxxhdpi.hashCode();
    return h;
  }

  /**
   * Collects properties one at a time; each field stays null until its setter runs, and build uses
   * that null to tell which are missing.
   */
  static final class Builder implements AdHolidayParcelable.Builder {
    private String title;
    private String tagId;
    private String url;
    private String imageXhdpi;
    private String imageLdpi;
    private String imageMdpi;
    private String imageHdpi;
    private String imageXxhdpi;
    private String imageXxxhdpi;

    Builder() {
    }

    /**
     * Presets every property from an existing value, so a copy differs only in the properties set
     * afterwards.
     */
    private Builder(AdHolidayParcelable source) {
      this.title = source.getTitle();
      this.tagId = source.getTagId();
      this.url = source.getUrl();
      this.imageXhdpi = source.getImageXhdpi();
      this.imageLdpi = source.getImageLdpi();
      this.imageMdpi = source.getImageMdpi();
      this.imageHdpi = source.getImageHdpi();
      this.imageXxhdpi = source.getImageXxhdpi();
      this.imageXxxhdpi = source.getImageXxxhdpi();
    }

    /**
     * Rejects null right away rather than at build, so the exception points at the call that
     * passed it.
     */
    @Override
    public AdHolidayParcelable.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public AdHolidayParcelable.Builder tagId(String tagId) {
      if (tagId == null) {
        throw new NullPointerException("Null tagId");
      }
      this.tagId = tagId;
      return this;
    }

    @Override
    public AdHolidayParcelable.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }

    /**
     * The parameter is named image, but the message names the property, such as "Null imageXhdpi".
     */
    @Override
    public AdHolidayParcelable.Builder imageXhdpi(String image) {
      if (image == null) {
        throw new NullPointerException("Null imageXhdpi");
      }
      this.imageXhdpi = image;
      return this;
    }

    @Override
    public AdHolidayParcelable.Builder imageLdpi(String image) {
      if (image == null) {
        throw new NullPointerException("Null imageLdpi");
      }
      this.imageLdpi = image;
      return this;
    }

    @Override
    public AdHolidayParcelable.Builder imageMdpi(String image) {
      if (image == null) {
        throw new NullPointerException("Null imageMdpi");
      }
      this.imageMdpi = image;
      return this;
    }

    @Override
    public AdHolidayParcelable.Builder imageHdpi(String image) {
      if (image == null) {
        throw new NullPointerException("Null imageHdpi");
      }
      this.imageHdpi = image;
      return this;
    }

    @Override
    public AdHolidayParcelable.Builder imageXxhdpi(String image) {
      if (image == null) {
        throw new NullPointerException("Null imageXxhdpi");
      }
      this.imageXxhdpi = image;
      return this;
    }

    @Override
    public AdHolidayParcelable.Builder imageXxxhdpi(String image) {
      if (image == null) {
        throw new NullPointerException("Null imageXxxhdpi");
      }
      this.imageXxxhdpi = image;
      return this;
    }

    @Override
    public AdHolidayParcelable build() {
      // Each missing property adds a space and its name, so with title and url unset the message
      // reads "Missing required properties: title url"; a string still empty here means all nine
      // were set.
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.tagId == null) {
        missing += " tagId";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.imageXhdpi == null) {
        missing += " imageXhdpi";
      }
      if (this.imageLdpi == null) {
        missing += " imageLdpi";
      }
      if (this.imageMdpi == null) {
        missing += " imageMdpi";
      }
      if (this.imageHdpi == null) {
        missing += " imageHdpi";
      }
      if (this.imageXxhdpi == null) {
        missing += " imageXxhdpi";
      }
      if (this.imageXxxhdpi == null) {
        missing += " imageXxxhdpi";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments go in the constructor's order, which here matches the field order.
      return new AutoValue_AdHolidayParcelable(this.title, this.tagId, this.url, this.imageXhdpi, this.imageLdpi, this.imageMdpi, this.imageHdpi, this.imageXxhdpi, this.imageXxxhdpi);
    }
  }
}
