/*
 * Carries the display data of one article as an immutable value: optional date, image, preview,
 * rubric name, title, url and priority, a required type, a primitive id and two flags. Only type
 * is checked for null in the constructor, and every other reference property may be null. The
 * nested builder stores each property in a nullable field so that build() can tell which required
 * ones were never set. It then passes them all to the constructor in declaration order.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.deprecated.beans.ArticleBean2;

// Value class for ArticleFace: what AutoValue generates for it, written out.
final class AutoValue_ArticleFace extends ArticleFace {

  private final Long date;
  private final long id;
  private final String image;
  private final String preview;
  private final String rubricName;
  private final String title;
  private final ArticleType type;
  private final String url;
  private final Integer priority;
  private final boolean haveServiceBanner;
  private final boolean haveAd;

  /**
   * Argument order must match the field list, and build() relies on it. A null type throws here,
   * so equals and hashCode call type methods without a guard.
   */
  AutoValue_ArticleFace(Long date, long id, String image, String preview, String rubricName, String title, ArticleType type, String url, Integer priority, boolean haveServiceBanner, boolean haveAd) {
    this.date = date;
    this.id = id;
    this.image = image;
    this.preview = preview;
    this.rubricName = rubricName;
    this.title = title;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.url = url;
    this.priority = priority;
    this.haveServiceBanner = haveServiceBanner;
    this.haveAd = haveAd;
  }

  @Override
  public Long getDate() {
    return date;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public String getPreview() {
    return preview;
  }

  @Override
  public String getRubricName() {
    return rubricName;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public ArticleType getType() {
    return type;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public Integer getPriority() {
    return priority;
  }

  @Override
  public boolean getHaveServiceBanner() {
    return haveServiceBanner;
  }

  @Override
  public boolean getHaveAd() {
    return haveAd;
  }

  @Override
  public String toString() {
    return "ArticleFace{"
        + "date=" + date + ", "
        + "id=" + id + ", "
        + "image=" + image + ", "
        + "preview=" + preview + ", "
        + "rubricName=" + rubricName + ", "
        + "title=" + title + ", "
        + "type=" + type + ", "
        + "url=" + url + ", "
        + "priority=" + priority + ", "
        + "haveServiceBanner=" + haveServiceBanner + ", "
        + "haveAd=" + haveAd
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ArticleFace, not only this class, and reads the other side through its getters.
    if (o instanceof ArticleFace) {
      ArticleFace that = (ArticleFace) o;
      // Nullable properties are equal when both are null and otherwise compared with equals. Id
      // and the flags are compared by value, and type is compared directly because it is never
      // null here.
      return (this.date == null ? that.getDate() == null : this.date.equals(that.getDate()))
          && this.id == that.getId()
          && (this.image == null ? that.getImage() == null : this.image.equals(that.getImage()))
          && (this.preview == null ? that.getPreview() == null : this.preview.equals(that.getPreview()))
          && (this.rubricName == null ? that.getRubricName() == null : this.rubricName.equals(that.getRubricName()))
          && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
          && this.type.equals(that.getType())
          && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()))
          && (this.priority == null ? that.getPriority() == null : this.priority.equals(that.getPriority()))
          && this.haveServiceBanner == that.getHaveServiceBanner()
          && this.haveAd == that.getHaveAd();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each step multiplies the running hash by 1000003 and XORs the next property, with null
    // contributing 0, so the order of properties changes the result.
    h ^= (date == null) ? 0 : date.hashCode();
    h *= 1000003;
    // Folds the high and low 32 bits of the long together: id 5 gives 5, and id 1L << 32 gives 1.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    h ^= (preview == null) ? 0 : preview.hashCode();
    h *= 1000003;
    h ^= (rubricName == null) ? 0 : rubricName.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= (priority == null) ? 0 : priority.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the hash values Boolean uses for true and false.
    h ^= haveServiceBanner ? 1231 : 1237;
    h *= 1000003;
    h ^= haveAd ? 1231 : 1237;
    return h;
  }

  static final class Builder implements ArticleFace.Builder {
    /**
     * Fields are boxed so that null means not yet set. Id and the two flags are primitives on the
     * value but must still be supplied explicitly before build().
     */
    private Long date;
    private Long id;
    private String image;
    private String preview;
    private String rubricName;
    private String title;
    private ArticleType type;
    private String url;
    private Integer priority;
    private Boolean haveServiceBanner;
    private Boolean haveAd;

    Builder() {
    }

    /**
     * Preloads every property from an existing value, so a builder made this way can build()
     * without any further setter call.
     */
    private Builder(ArticleFace source) {
      this.date = source.getDate();
      this.id = source.getId();
      this.image = source.getImage();
      this.preview = source.getPreview();
      this.rubricName = source.getRubricName();
      this.title = source.getTitle();
      this.type = source.getType();
      this.url = source.getUrl();
      this.priority = source.getPriority();
      this.haveServiceBanner = source.getHaveServiceBanner();
      this.haveAd = source.getHaveAd();
    }

    @Override
    public ArticleFace.Builder date(Long date) {
      // Accepts null, since date is not among the properties build() requires.
      this.date = date;
      return this;
    }

    @Override
    public ArticleFace.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public ArticleFace.Builder image(String image) {
      this.image = image;
      return this;
    }

    @Override
    public ArticleFace.Builder preview(String preview) {
      this.preview = preview;
      return this;
    }

    @Override
    public ArticleFace.Builder rubricName(String rubricName) {
      this.rubricName = rubricName;
      return this;
    }

    @Override
    public ArticleFace.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public ArticleFace.Builder type(ArticleType type) {
      // Null is rejected at the setter, so the failure points at the caller rather than at
      // build().
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    public ArticleFace.Builder url(String url) {
      this.url = url;
      return this;
    }

    /**
     * Priority is an Integer, so null is allowed and kept distinct from any number.
     */
    @Override
    public ArticleFace.Builder priority(Integer priority) {
      this.priority = priority;
      return this;
    }

    @Override
    public ArticleFace.Builder haveServiceBanner(boolean value) {
      this.haveServiceBanner = value;
      return this;
    }

    @Override
    public ArticleFace.Builder haveAd(boolean value) {
      this.haveAd = value;
      return this;
    }

    @Override
    public ArticleFace build() {
      // Collects the names of every unset required property before failing, so one exception lists
      // them all. With only title set the message is "Missing required properties: id type
      // haveServiceBanner haveAd".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.haveServiceBanner == null) {
        missing += " haveServiceBanner";
      }
      if (this.haveAd == null) {
        missing += " haveAd";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes id and the flags here; the checks above ensure none of them is null.
      return new AutoValue_ArticleFace(this.date, this.id, this.image, this.preview, this.rubricName, this.title, this.type, this.url, this.priority, this.haveServiceBanner, this.haveAd);
    }
  }
}
