/*
 * Describes an article card: id, type, optional texts, date, image, link and rubric name, plus two
 * flags for a service banner and an ad. Only type must be non-null; title, preview, date, image,
 * url and rubricName may be null, and equals and hashCode treat null as a value of its own. The
 * builder keeps id and the flags boxed so build can tell they were never set, and it refuses to
 * create the value until id, type and both flags are given.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.deprecated.beans.a_2;

// Value class for ArticleFaceParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_ArticleFaceParcelable extends ArticleFaceParcelable {

  private final long id;
  private final ArticleTypeParcelable type;
  private final String title;
  private final String preview;
  private final Long date;
  private final String image;
  private final String url;
  private final String rubricName;
  private final boolean haveServiceBanner;
  private final boolean haveAd;

  $AutoValue_ArticleFaceParcelable(long id, ArticleTypeParcelable type, String title, String preview, Long date, String image, String url, String rubricName, boolean haveServiceBanner, boolean haveAd) {
    // id is a primitive long and needs no check; type is the only constructor argument checked for
    // null.
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    // These six may be null, and their getters return null as stored.
    this.title = title;
    this.preview = preview;
    this.date = date;
    this.image = image;
    this.url = url;
    this.rubricName = rubricName;
    this.haveServiceBanner = haveServiceBanner;
    this.haveAd = haveAd;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public ArticleTypeParcelable getType() {
    return type;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getPreview() {
    return preview;
  }

  @Override
  public Long getDate() {
    return date;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getRubricName() {
    return rubricName;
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
    return "ArticleFaceParcelable{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "preview=" + preview + ", "
        + "date=" + date + ", "
        + "image=" + image + ", "
        + "url=" + url + ", "
        + "rubricName=" + rubricName + ", "
        + "haveServiceBanner=" + haveServiceBanner + ", "
        + "haveAd=" + haveAd
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ArticleFaceParcelable) {
      ArticleFaceParcelable that = (ArticleFaceParcelable) o;
      // Nullable fields compare null-safely: two nulls are equal, and null never equals a set
      // value. id and the two flags are primitives and compare with ==.
      return this.id == that.getId()
          && this.type.equals(that.getType())
          && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
          && (this.preview == null ? that.getPreview() == null : this.preview.equals(that.getPreview()))
          && (this.date == null ? that.getDate() == null : this.date.equals(that.getDate()))
          && (this.image == null ? that.getImage() == null : this.image.equals(that.getImage()))
          && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()))
          && (this.rubricName == null ? that.getRubricName() == null : this.rubricName.equals(that.getRubricName()))
          && this.haveServiceBanner == that.getHaveServiceBanner()
          && this.haveAd == that.getHaveAd();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves; for id 0x100000007 that
    // is 1 ^ 7 = 6, the same value Long.hashCode gives.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    // A null field contributes 0 in place of its hash.
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (preview == null) ? 0 : preview.hashCode();
    h *= 1000003;
    h ^= (date == null) ? 0 : date.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= (rubricName == null) ? 0 : rubricName.hashCode();
    h *= 1000003;
    // The flags contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses.
    h ^= haveServiceBanner ? 1231 : 1237;
    h *= 1000003;
    h ^= haveAd ? 1231 : 1237;
    return h;
  }

  static final class Builder implements ArticleFaceParcelable.Builder {
    /**
     * id and the two flags are boxed here although the value holds primitives, so one that was
     * never set stays null and build can report it.
     */
    private Long id;
    private ArticleTypeParcelable type;
    private String title;
    private String preview;
    private Long date;
    private String image;
    private String url;
    private String rubricName;
    private Boolean haveServiceBanner;
    private Boolean haveAd;

    Builder() {
    }

    private Builder(ArticleFaceParcelable source) {
      this.id = source.getId();
      this.type = source.getType();
      this.title = source.getTitle();
      this.preview = source.getPreview();
      this.date = source.getDate();
      this.image = source.getImage();
      this.url = source.getUrl();
      this.rubricName = source.getRubricName();
      this.haveServiceBanner = source.getHaveServiceBanner();
      this.haveAd = source.getHaveAd();
    }

    /**
     * The primitive argument is boxed into the Long field; it can never be null, so no check is
     * made.
     */
    @Override
    public ArticleFaceParcelable.Builder id(long value) {
      this.id = value;
      return this;
    }

    @Override
    public ArticleFaceParcelable.Builder type(ArticleTypeParcelable value) {
      if (value == null) {
        throw new NullPointerException("Null type");
      }
      this.type = value;
      return this;
    }

    @Override
    public ArticleFaceParcelable.Builder title(String value) {
      // Optional properties accept null and may be left unset; build does not require them.
      this.title = value;
      return this;
    }

    @Override
    public ArticleFaceParcelable.Builder preview(String value) {
      this.preview = value;
      return this;
    }

    @Override
    public ArticleFaceParcelable.Builder date(Long value) {
      this.date = value;
      return this;
    }

    @Override
    public ArticleFaceParcelable.Builder image(String value) {
      this.image = value;
      return this;
    }

    @Override
    public ArticleFaceParcelable.Builder url(String value) {
      this.url = value;
      return this;
    }

    @Override
    public ArticleFaceParcelable.Builder rubricName(String value) {
      this.rubricName = value;
      return this;
    }

    @Override
    public ArticleFaceParcelable.Builder haveServiceBanner(boolean value) {
      this.haveServiceBanner = value;
      return this;
    }

    @Override
    public ArticleFaceParcelable.Builder haveAd(boolean value) {
      this.haveAd = value;
      return this;
    }

    @Override
    public ArticleFaceParcelable build() {
      // Only id, type and the two flags are checked; a builder given nothing fails with "Missing
      // required properties: id type haveServiceBanner haveAd".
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
      // The boxed id and flags unbox into the constructor's primitive parameters; the checks above
      // ensure none of them is null here.
      return new AutoValue_ArticleFaceParcelable(this.id, this.type, this.title, this.preview, this.date, this.image, this.url, this.rubricName, this.haveServiceBanner, this.haveAd);
    }
  }
}
