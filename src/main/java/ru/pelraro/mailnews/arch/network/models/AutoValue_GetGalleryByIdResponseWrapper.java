/*
 * Holds one gallery response as an immutable value with sixteen non-null properties: text fields,
 * five image strings, counters and ids, a hot-news list and a photo list. Values go into the
 * nested Builder through chained setters that reject null at once. build() then checks that every
 * property was set, and only after that calls the private constructor. So every instance it
 * returns has all fields non-null, which is what lets equals, hashCode and toString use them with
 * no null checks. The getters carry the JSON key names Jackson uses, such as photo_list and
 * hot_news.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.GalleryPhoto;
import ru.pelraro.mailnews.arch.models.RubricPageNews;

/**
 * AutoValue implementation for
 * {@link ru.pelraro.mailnews.arch.network.models.GetGalleryByIdResponseWrapper}.
 */
final class AutoValue_GetGalleryByIdResponseWrapper extends GetGalleryByIdResponseWrapper {
  /**
   * Every field is final and assigned exactly once, in the private constructor, so an instance
   * never changes its own references after build().
   */
  private final String rubricsTitle;

  private final Integer photosCount;

  private final String description;

  private final String title;

  private final String url;

  private final String text;

  private final String imageFull;

  private final String imageA;

  private final String imageC;

  private final String imageB;

  private final String imageD;

  /**
   * This is the very list handed to hotNews(...), with no copy taken here. A caller who later
   * changes that list changes what this object reports, its equals result and its hashCode.
   */
  private final List<RubricPageNews> hotNews;

  private final Long date;

  private final Long rubricsId;

  private final Long id;

  /**
   * Kept as the list passed to photos(...), just like hotNews, so outside changes to it show
   * through this object.
   */
  private final List<GalleryPhoto> photos;

  /**
   * Accepts any GetGalleryByIdResponseWrapper, not only this class, and compares it field by field
   * through its getters. The first mismatch stops the chain.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetGalleryByIdResponseWrapper) {
      GetGalleryByIdResponseWrapper that = (GetGalleryByIdResponseWrapper) o;
      // This side needs no null checks because build() never creates an instance with a null
      // field. If another implementation's getter returns null, the equals call here just yields
      // false. Lists match only with equal elements in the same order.
      return (this.rubricsTitle.equals(that.getRubricsTitle()))
           && (this.photosCount.equals(that.getPhotosCount()))
           && (this.description.equals(that.getDescription()))
           && (this.title.equals(that.getTitle()))
           && (this.url.equals(that.getUrl()))
           && (this.text.equals(that.getText()))
           && (this.imageFull.equals(that.getImageFull()))
           && (this.imageA.equals(that.getImageA()))
           && (this.imageC.equals(that.getImageC()))
           && (this.imageB.equals(that.getImageB()))
           && (this.imageD.equals(that.getImageD()))
           && (this.hotNews.equals(that.getHotNews()))
           && (this.date.equals(that.getDate()))
           && (this.rubricsId.equals(that.getRubricsId()))
           && (this.id.equals(that.getId()))
           && (this.photos.equals(that.getPhotos()));
    }
    return false;
  }

  @Override
  @JsonProperty(value = "date")
  public Long getDate() {
    return date;
  }

  @Override
  @JsonProperty(value = "description")
  public String getDescription() {
    return description;
  }

  /**
   * The list comes from the JSON key hot_news, not hotNews, so search payloads by the key.
   */
  @Override
  @JsonProperty(value = "hot_news")
  public List<RubricPageNews> getHotNews() {
    return hotNews;
  }

  @Override
  @JsonProperty(value = "id")
  public Long getId() {
    return id;
  }

  /**
   * The four image getters map to keys with an upper-case letter suffix, image_A to image_D, and
   * image_full maps to getImageFull.
   */
  @Override
  @JsonProperty(value = "image_A")
  public String getImageA() {
    return imageA;
  }

  @Override
  @JsonProperty(value = "image_B")
  public String getImageB() {
    return imageB;
  }

  @Override
  @JsonProperty(value = "image_C")
  public String getImageC() {
    return imageC;
  }

  @Override
  @JsonProperty(value = "image_D")
  public String getImageD() {
    return imageD;
  }

  @Override
  @JsonProperty(value = "image_full")
  public String getImageFull() {
    return imageFull;
  }

  /**
   * Exposed under the JSON key photo_list even though the property is named photos.
   */
  @Override
  @JsonProperty(value = "photo_list")
  public List<GalleryPhoto> getPhotos() {
    return photos;
  }

  /**
   * Stored as given from photo_count; nothing here checks it against the size of the photo list.
   */
  @Override
  @JsonProperty(value = "photo_count")
  public Integer getPhotosCount() {
    return photosCount;
  }

  @Override
  @JsonProperty(value = "rubric_id")
  public Long getRubricsId() {
    return rubricsId;
  }

  @Override
  @JsonProperty(value = "rubric_title")
  public String getRubricsTitle() {
    return rubricsTitle;
  }

  @Override
  @JsonProperty(value = "text")
  public String getText() {
    return text;
  }

  @Override
  @JsonProperty(value = "title")
  public String getTitle() {
    return title;
  }

  @Override
  @JsonProperty(value = "url")
  public String getUrl() {
    return url;
  }

  /**
   * Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
   * field's hash. After the first step h is 1 * 1000003 = 1000003, then 1000003 ^
   * rubricsTitle.hashCode(). Each later step multiplies the running value again, so the result
   * depends on field order, and int overflow simply wraps. The fields used must stay the same set
   * that equals compares.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= rubricsTitle.hashCode();
    h *= 1000003;
    h ^= photosCount.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= imageFull.hashCode();
    h *= 1000003;
    h ^= imageA.hashCode();
    h *= 1000003;
    h ^= imageC.hashCode();
    h *= 1000003;
    h ^= imageB.hashCode();
    h *= 1000003;
    h ^= imageD.hashCode();
    h *= 1000003;
    h ^= hotNews.hashCode();
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= rubricsId.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= photos.hashCode();
    return h;
  }

  /**
   * Prints every field, including the full text and both lists through their own toString, so the
   * result can be long.
   */
  @Override
  public String toString() {
    return "GetGalleryByIdResponseWrapper{"
        + "rubricsTitle=" + rubricsTitle + ", "
        + "photosCount=" + photosCount + ", "
        + "description=" + description + ", "
        + "title=" + title + ", "
        + "url=" + url + ", "
        + "text=" + text + ", "
        + "imageFull=" + imageFull + ", "
        + "imageA=" + imageA + ", "
        + "imageC=" + imageC + ", "
        + "imageB=" + imageB + ", "
        + "imageD=" + imageD + ", "
        + "hotNews=" + hotNews + ", "
        + "date=" + date + ", "
        + "rubricsId=" + rubricsId + ", "
        + "id=" + id + ", "
        + "photos=" + photos
        + "}";
  }

  /**
   * This constructor is private and does no checks, relying on Builder.build() to have confirmed
   * every argument is non-null. Many String parameters sit side by side, with imageC before
   * imageB, so a swapped argument still compiles. build() must pass them in exactly this order.
   */
  private AutoValue_GetGalleryByIdResponseWrapper(
      String rubricsTitle,
      Integer photosCount,
      String description,
      String title,
      String url,
      String text,
      String imageFull,
      String imageA,
      String imageC,
      String imageB,
      String imageD,
      List<RubricPageNews> hotNews,
      Long date,
      Long rubricsId,
      Long id,
      List<GalleryPhoto> photos) {
    this.rubricsTitle = rubricsTitle;
    this.photosCount = photosCount;
    this.description = description;
    this.title = title;
    this.url = url;
    this.text = text;
    this.imageFull = imageFull;
    this.imageA = imageA;
    this.imageC = imageC;
    this.imageB = imageB;
    this.imageD = imageD;
    this.hotNews = hotNews;
    this.date = date;
    this.rubricsId = rubricsId;
    this.id = id;
    this.photos = photos;
  }

  /**
   * Mutable staging area for one instance. Each setter returns this for chaining, and calling a
   * setter again overwrites the earlier value. Properties never set stay null until build()
   * reports them.
   */
  static final class Builder implements GetGalleryByIdResponseWrapper.Builder {
    private String rubricsTitle;
    private Integer photosCount;
    private String description;
    private String title;
    private String url;
    private String text;
    private String imageFull;
    private String imageA;
    private String imageC;
    private String imageB;
    private String imageD;
    private List<RubricPageNews> hotNews;
    private Long date;
    private Long rubricsId;
    private Long id;
    private List<GalleryPhoto> photos;
    /**
     * The null check runs before the assignment, so passing null throws NullPointerException
     * naming the property and leaves any earlier value in place.
     */
    @Override
    public GetGalleryByIdResponseWrapper.Builder rubricsTitle(String rubricsTitle) {
      if (rubricsTitle == null) {
        throw new NullPointerException("Null rubricsTitle");
      }
      this.rubricsTitle = rubricsTitle;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder photosCount(Integer photosCount) {
      if (photosCount == null) {
        throw new NullPointerException("Null photosCount");
      }
      this.photosCount = photosCount;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder text(String text) {
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder imageFull(String imageFull) {
      if (imageFull == null) {
        throw new NullPointerException("Null imageFull");
      }
      this.imageFull = imageFull;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder imageA(String imageA) {
      if (imageA == null) {
        throw new NullPointerException("Null imageA");
      }
      this.imageA = imageA;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder imageC(String imageC) {
      if (imageC == null) {
        throw new NullPointerException("Null imageC");
      }
      this.imageC = imageC;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder imageB(String imageB) {
      if (imageB == null) {
        throw new NullPointerException("Null imageB");
      }
      this.imageB = imageB;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder imageD(String imageD) {
      if (imageD == null) {
        throw new NullPointerException("Null imageD");
      }
      this.imageD = imageD;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder hotNews(List<RubricPageNews> hotNews) {
      if (hotNews == null) {
        throw new NullPointerException("Null hotNews");
      }
      this.hotNews = hotNews;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder date(Long date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder rubricsId(Long rubricsId) {
      if (rubricsId == null) {
        throw new NullPointerException("Null rubricsId");
      }
      this.rubricsId = rubricsId;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public GetGalleryByIdResponseWrapper.Builder photos(List<GalleryPhoto> photos) {
      if (photos == null) {
        throw new NullPointerException("Null photos");
      }
      this.photos = photos;
      return this;
    }
    /**
     * All sixteen checks run before anything is thrown, so one exception names every unset
     * property. For example, if only title and id were never set, the message is "Missing required
     * properties: title id", because each name is appended with its own leading space. build() may
     * be called again, and each call makes a new instance sharing the same list references.
     */
    @Override
    public GetGalleryByIdResponseWrapper build() {
      String missing = "";
      if (this.rubricsTitle == null) {
        missing += " rubricsTitle";
      }
      if (this.photosCount == null) {
        missing += " photosCount";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.text == null) {
        missing += " text";
      }
      if (this.imageFull == null) {
        missing += " imageFull";
      }
      if (this.imageA == null) {
        missing += " imageA";
      }
      if (this.imageC == null) {
        missing += " imageC";
      }
      if (this.imageB == null) {
        missing += " imageB";
      }
      if (this.imageD == null) {
        missing += " imageD";
      }
      if (this.hotNews == null) {
        missing += " hotNews";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.rubricsId == null) {
        missing += " rubricsId";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.photos == null) {
        missing += " photos";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetGalleryByIdResponseWrapper(
          this.rubricsTitle,
          this.photosCount,
          this.description,
          this.title,
          this.url,
          this.text,
          this.imageFull,
          this.imageA,
          this.imageC,
          this.imageB,
          this.imageD,
          this.hotNews,
          this.date,
          this.rubricsId,
          this.id,
          this.photos);
    }
  }

}
