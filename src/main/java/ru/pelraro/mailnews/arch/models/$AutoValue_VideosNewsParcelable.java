/*
 * Holds one video news item as eighteen non-null object properties. They cover two dates, id and
 * rubric, text, source, five image strings, and the flash, hls and videoUrl strings, with Long
 * used even for the numeric fields. Every property takes part in equals and hashCode, and toString
 * prints them all in alphabetical order. The constructor null-checks each argument in parameter
 * order. The nested Builder null-checks every setter, and in build it gathers the name of each
 * unset property before calling the AutoValue_VideosNewsParcelable constructor, whose argument
 * order matches the builder's field order one to one.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Value class for VideosNewsParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_VideosNewsParcelable extends VideosNewsParcelable {

  /**
   * Four Long and fourteen String fields, declared in alphabetical order, which is also the
   * constructor's parameter order.
   */
  private final Long date;
  private final Long dateCreated;
  private final String description;
  private final String flash;
  private final String hls;
  private final Long id;
  private final String imageA;
  private final String imageB;
  private final String imageC;
  private final String imageD;
  private final String imageFull;
  private final Long rubricsId;
  private final String rubricsTitle;
  private final String source;
  private final String sourceUrl;
  private final String title;
  private final String url;
  private final String videoUrl;

  /**
   * Eighteen positional parameters, fourteen of them String, so a swapped pair such as title and
   * url still compiles. Only keeping this order and build's call in step puts each value in its
   * own slot.
   */
  $AutoValue_VideosNewsParcelable(Long date, Long dateCreated, String description, String flash, String hls, Long id, String imageA, String imageB, String imageC, String imageD, String imageFull, Long rubricsId, String rubricsTitle, String source, String sourceUrl, String title, String url, String videoUrl) {
    // Each check runs just before its assignment and in parameter order, so when several arguments
    // are null the exception names the first, e.g. date before id.
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (dateCreated == null) {
      throw new NullPointerException("Null dateCreated");
    }
    this.dateCreated = dateCreated;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (flash == null) {
      throw new NullPointerException("Null flash");
    }
    this.flash = flash;
    if (hls == null) {
      throw new NullPointerException("Null hls");
    }
    this.hls = hls;
    // Even numeric fields are objects here and must be non-null; unlike the primitive ids
    // elsewhere, a missing id cannot silently become 0.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (imageA == null) {
      throw new NullPointerException("Null imageA");
    }
    this.imageA = imageA;
    if (imageB == null) {
      throw new NullPointerException("Null imageB");
    }
    this.imageB = imageB;
    if (imageC == null) {
      throw new NullPointerException("Null imageC");
    }
    this.imageC = imageC;
    if (imageD == null) {
      throw new NullPointerException("Null imageD");
    }
    this.imageD = imageD;
    if (imageFull == null) {
      throw new NullPointerException("Null imageFull");
    }
    this.imageFull = imageFull;
    if (rubricsId == null) {
      throw new NullPointerException("Null rubricsId");
    }
    this.rubricsId = rubricsId;
    if (rubricsTitle == null) {
      throw new NullPointerException("Null rubricsTitle");
    }
    this.rubricsTitle = rubricsTitle;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    if (sourceUrl == null) {
      throw new NullPointerException("Null sourceUrl");
    }
    this.sourceUrl = sourceUrl;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (videoUrl == null) {
      throw new NullPointerException("Null videoUrl");
    }
    this.videoUrl = videoUrl;
  }

  /**
   * Returns the boxed Long itself; callers that unbox it get no NullPointerException, because the
   * constructor ruled out null.
   */
  @Override
  public Long getDate() {
    return date;
  }

  @Override
  public Long getDateCreated() {
    return dateCreated;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getFlash() {
    return flash;
  }

  @Override
  public String getHls() {
    return hls;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getImageA() {
    return imageA;
  }

  @Override
  public String getImageB() {
    return imageB;
  }

  @Override
  public String getImageC() {
    return imageC;
  }

  @Override
  public String getImageD() {
    return imageD;
  }

  @Override
  public String getImageFull() {
    return imageFull;
  }

  @Override
  public Long getRubricsId() {
    return rubricsId;
  }

  @Override
  public String getRubricsTitle() {
    return rubricsTitle;
  }

  @Override
  public String getSource() {
    return source;
  }

  @Override
  public String getSourceUrl() {
    return sourceUrl;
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
  public String getVideoUrl() {
    return videoUrl;
  }

  @Override
  public String toString() {
    // Properties are listed alphabetically, and Long values print as their decimal number through
    // string concatenation.
    return "VideosNewsParcelable{"
        + "date=" + date + ", "
        + "dateCreated=" + dateCreated + ", "
        + "description=" + description + ", "
        + "flash=" + flash + ", "
        + "hls=" + hls + ", "
        + "id=" + id + ", "
        + "imageA=" + imageA + ", "
        + "imageB=" + imageB + ", "
        + "imageC=" + imageC + ", "
        + "imageD=" + imageD + ", "
        + "imageFull=" + imageFull + ", "
        + "rubricsId=" + rubricsId + ", "
        + "rubricsTitle=" + rubricsTitle + ", "
        + "source=" + source + ", "
        + "sourceUrl=" + sourceUrl + ", "
        + "title=" + title + ", "
        + "url=" + url + ", "
        + "videoUrl=" + videoUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other side through getters, so any VideosNewsParcelable implementation can match;
    // null fails instanceof and returns false.
    if (o instanceof VideosNewsParcelable) {
      VideosNewsParcelable that = (VideosNewsParcelable) o;
      // The four Long fields use equals, not ==, because == on boxed values tests identity and can
      // fail for equal numbers outside the Long cache. The receiver's fields are never null, so
      // each call is well defined even if a getter on the other side returns null.
      return this.date.equals(that.getDate())
          && this.dateCreated.equals(that.getDateCreated())
          && this.description.equals(that.getDescription())
          && this.flash.equals(that.getFlash())
          && this.hls.equals(that.getHls())
          && this.id.equals(that.getId())
          && this.imageA.equals(that.getImageA())
          && this.imageB.equals(that.getImageB())
          && this.imageC.equals(that.getImageC())
          && this.imageD.equals(that.getImageD())
          && this.imageFull.equals(that.getImageFull())
          && this.rubricsId.equals(that.getRubricsId())
          && this.rubricsTitle.equals(that.getRubricsTitle())
          && this.source.equals(that.getSource())
          && this.sourceUrl.equals(that.getSourceUrl())
          && this.title.equals(that.getTitle())
          && this.url.equals(that.getUrl())
          && this.videoUrl.equals(that.getVideoUrl());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Follows the same multiply-then-xor chain as the other value classes, but every field is an
    // object, so even dates and ids go through their own hashCode. Long.hashCode folds the high
    // and low 32 bits, so a date of 7 contributes 7.
    int h = 1;
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= dateCreated.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= flash.hashCode();
    h *= 1000003;
    h ^= hls.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= imageA.hashCode();
    h *= 1000003;
    h ^= imageB.hashCode();
    h *= 1000003;
    h ^= imageC.hashCode();
    h *= 1000003;
    h ^= imageD.hashCode();
    h *= 1000003;
    h ^= imageFull.hashCode();
    h *= 1000003;
    h ^= rubricsId.hashCode();
    h *= 1000003;
    h ^= rubricsTitle.hashCode();
    h *= 1000003;
    h ^= source.hashCode();
    h *= 1000003;
    h ^= sourceUrl.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= videoUrl.hashCode();
    return h;
  }

  /**
   * All slots are reference types already, so null uniformly means never set and no boxing is
   * involved.
   */
  static final class Builder implements VideosNewsParcelable.Builder {
    private Long date;
    private Long dateCreated;
    private String description;
    private String flash;
    private String hls;
    private Long id;
    private String imageA;
    private String imageB;
    private String imageC;
    private String imageD;
    private String imageFull;
    private Long rubricsId;
    private String rubricsTitle;
    private String source;
    private String sourceUrl;
    private String title;
    private String url;
    private String videoUrl;

    Builder() {
    }

    /**
     * Copies every property from an existing instance; a builder made this way passes build
     * unchanged as long as the source's getters return non-null values.
     */
    private Builder(VideosNewsParcelable source) {
      this.date = source.getDate();
      this.dateCreated = source.getDateCreated();
      this.description = source.getDescription();
      this.flash = source.getFlash();
      this.hls = source.getHls();
      this.id = source.getId();
      this.imageA = source.getImageA();
      this.imageB = source.getImageB();
      this.imageC = source.getImageC();
      this.imageD = source.getImageD();
      this.imageFull = source.getImageFull();
      this.rubricsId = source.getRubricsId();
      this.rubricsTitle = source.getRubricsTitle();
      this.source = source.getSource();
      this.sourceUrl = source.getSourceUrl();
      this.title = source.getTitle();
      this.url = source.getUrl();
      this.videoUrl = source.getVideoUrl();
    }

    /**
     * The Long setters take objects, so unlike the primitive setters in the other builders they
     * carry the same null check as the strings.
     */
    @Override
    public VideosNewsParcelable.Builder date(Long value) {
      if (value == null) {
        throw new NullPointerException("Null date");
      }
      this.date = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder dateCreated(Long value) {
      if (value == null) {
        throw new NullPointerException("Null dateCreated");
      }
      this.dateCreated = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder description(String value) {
      if (value == null) {
        throw new NullPointerException("Null description");
      }
      this.description = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder flash(String value) {
      if (value == null) {
        throw new NullPointerException("Null flash");
      }
      this.flash = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder hls(String value) {
      if (value == null) {
        throw new NullPointerException("Null hls");
      }
      this.hls = value;
      return this;
    }

    /**
     * Rejects null here so that an unset id can only come from never calling this setter.
     */
    @Override
    public VideosNewsParcelable.Builder id(Long value) {
      if (value == null) {
        throw new NullPointerException("Null id");
      }
      this.id = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder imageA(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageA");
      }
      this.imageA = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder imageB(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageB");
      }
      this.imageB = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder imageC(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageC");
      }
      this.imageC = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder imageD(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageD");
      }
      this.imageD = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder imageFull(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageFull");
      }
      this.imageFull = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder rubricsId(Long value) {
      if (value == null) {
        throw new NullPointerException("Null rubricsId");
      }
      this.rubricsId = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder rubricsTitle(String value) {
      if (value == null) {
        throw new NullPointerException("Null rubricsTitle");
      }
      this.rubricsTitle = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder source(String value) {
      if (value == null) {
        throw new NullPointerException("Null source");
      }
      this.source = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder sourceUrl(String value) {
      if (value == null) {
        throw new NullPointerException("Null sourceUrl");
      }
      this.sourceUrl = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder title(String value) {
      if (value == null) {
        throw new NullPointerException("Null title");
      }
      this.title = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder url(String value) {
      if (value == null) {
        throw new NullPointerException("Null url");
      }
      this.url = value;
      return this;
    }

    @Override
    public VideosNewsParcelable.Builder videoUrl(String value) {
      if (value == null) {
        throw new NullPointerException("Null videoUrl");
      }
      this.videoUrl = value;
      return this;
    }

    @Override
    public VideosNewsParcelable build() {
      // Checks the slots in field order. A builder with only id and title set fails with "Missing
      // required properties: date dateCreated description flash hls imageA imageB imageC imageD
      // imageFull rubricsId rubricsTitle source sourceUrl url videoUrl".
      String missing = "";
      if (this.date == null) {
        missing += " date";
      }
      if (this.dateCreated == null) {
        missing += " dateCreated";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.flash == null) {
        missing += " flash";
      }
      if (this.hls == null) {
        missing += " hls";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.imageA == null) {
        missing += " imageA";
      }
      if (this.imageB == null) {
        missing += " imageB";
      }
      if (this.imageC == null) {
        missing += " imageC";
      }
      if (this.imageD == null) {
        missing += " imageD";
      }
      if (this.imageFull == null) {
        missing += " imageFull";
      }
      if (this.rubricsId == null) {
        missing += " rubricsId";
      }
      if (this.rubricsTitle == null) {
        missing += " rubricsTitle";
      }
      if (this.source == null) {
        missing += " source";
      }
      if (this.sourceUrl == null) {
        missing += " sourceUrl";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.videoUrl == null) {
        missing += " videoUrl";
      }
      // An empty missing string means every check above passed.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the alphabetical field order, matching the constructor parameter by
      // parameter, so no reordering is needed here.
      return new AutoValue_VideosNewsParcelable(this.date, this.dateCreated, this.description, this.flash, this.hls, this.id, this.imageA, this.imageB, this.imageC, this.imageD, this.imageFull, this.rubricsId, this.rubricsTitle, this.source, this.sourceUrl, this.title, this.url, this.videoUrl);
    }
  }
}
