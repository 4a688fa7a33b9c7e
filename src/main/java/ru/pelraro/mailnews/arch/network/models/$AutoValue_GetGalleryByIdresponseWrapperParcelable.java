/*
 * Immutable detail record for one gallery: id, title, text, description, date, rubric id and
 * title, five image strings, a URL, the photo list with its count, and a list of hot news items.
 * Unlike the other response holders, any of its sixteen properties may be null. The constructor,
 * the Builder's setters and build() accept null without checks, and equals and hashCode treat null
 * as a value of its own. build() only passes the gathered values to
 * AutoValue_GetGalleryByIdresponseWrapperParcelable, so it never fails for missing data. toString,
 * equals and hashCode share one order, id through hotNews, which differs from the constructor's.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.GalleryPhotoParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;

// Value class for GetGalleryByIdresponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetGalleryByIdresponseWrapperParcelable extends GetGalleryByIdresponseWrapperParcelable {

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
  private final List<RubricsPagesNewsParcelable> hotNews;
  private final Long date;
  private final Long rubricsId;
  private final Long id;
  private final List<GalleryPhotoParcelable> photos;

  /**
   * Takes sixteen arguments in an order of its own, rubricsTitle first and photos last, with
   * imageC before imageB. It has ten String and three Long arguments, so a swapped pair compiles
   * and puts a value in the wrong property.
   */
  $AutoValue_GetGalleryByIdresponseWrapperParcelable(String rubricsTitle, Integer photosCount, String description, String title, String url, String text, String imageFull, String imageA, String imageC, String imageB, String imageD, List<RubricsPagesNewsParcelable> hotNews, Long date, Long rubricsId, Long id, List<GalleryPhotoParcelable> photos) {
    // Each argument is stored as passed, null included. photosCount is not checked against the
    // size of photos, so a count of 12 with a 10-item list is kept unchanged.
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

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public Long getDate() {
    return date;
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
  public String getImageFull() {
    return imageFull;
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
  public String getUrl() {
    return url;
  }

  /**
   * Returns null when no list was given; otherwise it returns the same list reference that was
   * passed at construction.
   */
  @Override
  public List<GalleryPhotoParcelable> getPhotos() {
    return photos;
  }

  @Override
  public Integer getPhotosCount() {
    return photosCount;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getHotNews() {
    return hotNews;
  }

  /**
   * Null properties print as the text null, so a record with only id 7 set shows id=7 and null for
   * the other fifteen.
   */
  @Override
  public String toString() {
    return "GetGalleryByIdresponseWrapperParcelable{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "text=" + text + ", "
        + "description=" + description + ", "
        + "date=" + date + ", "
        + "rubricsId=" + rubricsId + ", "
        + "rubricsTitle=" + rubricsTitle + ", "
        + "imageFull=" + imageFull + ", "
        + "imageA=" + imageA + ", "
        + "imageB=" + imageB + ", "
        + "imageC=" + imageC + ", "
        + "imageD=" + imageD + ", "
        + "url=" + url + ", "
        + "photos=" + photos + ", "
        + "photosCount=" + photosCount + ", "
        + "hotNews=" + hotNews
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetGalleryByIdresponseWrapperParcelable) {
      GetGalleryByIdresponseWrapperParcelable that = (GetGalleryByIdresponseWrapperParcelable) o;
      // Each property is compared null-safely: two nulls match, and null against a value does not.
      // Otherwise the property's own equals decides. The chain stops at the first mismatch, in the
      // order id, title, text and so on to hotNews.
      return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
          && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
          && (this.text == null ? that.getText() == null : this.text.equals(that.getText()))
          && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
          && (this.date == null ? that.getDate() == null : this.date.equals(that.getDate()))
          && (this.rubricsId == null ? that.getRubricsId() == null : this.rubricsId.equals(that.getRubricsId()))
          && (this.rubricsTitle == null ? that.getRubricsTitle() == null : this.rubricsTitle.equals(that.getRubricsTitle()))
          && (this.imageFull == null ? that.getImageFull() == null : this.imageFull.equals(that.getImageFull()))
          && (this.imageA == null ? that.getImageA() == null : this.imageA.equals(that.getImageA()))
          && (this.imageB == null ? that.getImageB() == null : this.imageB.equals(that.getImageB()))
          && (this.imageC == null ? that.getImageC() == null : this.imageC.equals(that.getImageC()))
          && (this.imageD == null ? that.getImageD() == null : this.imageD.equals(that.getImageD()))
          && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()))
          && (this.photos == null ? that.getPhotos() == null : this.photos.equals(that.getPhotos()))
          && (this.photosCount == null ? that.getPhotosCount() == null : this.photosCount.equals(that.getPhotosCount()))
          && (this.hotNews == null ? that.getHotNews() == null : this.hotNews.equals(that.getHotNews()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds h = (h * 1000003) ^ part hash over all sixteen properties, using 0 for null. With
    // every property null, the xors change nothing, and the result is 1 multiplied by 1000003
    // sixteen times with int overflow.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : text.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (date == null) ? 0 : date.hashCode();
    h *= 1000003;
    h ^= (rubricsId == null) ? 0 : rubricsId.hashCode();
    h *= 1000003;
    h ^= (rubricsTitle == null) ? 0 : rubricsTitle.hashCode();
    h *= 1000003;
    h ^= (imageFull == null) ? 0 : imageFull.hashCode();
    h *= 1000003;
    h ^= (imageA == null) ? 0 : imageA.hashCode();
    h *= 1000003;
    h ^= (imageB == null) ? 0 : imageB.hashCode();
    h *= 1000003;
    h ^= (imageC == null) ? 0 : imageC.hashCode();
    h *= 1000003;
    h ^= (imageD == null) ? 0 : imageD.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= (photos == null) ? 0 : photos.hashCode();
    h *= 1000003;
    h ^= (photosCount == null) ? 0 : photosCount.hashCode();
    h *= 1000003;
    h ^= (hotNews == null) ? 0 : hotNews.hashCode();
    return h;
  }

  /**
   * Fields start as null and none is required, so build() on a fresh builder yields a record whose
   * getters all return null.
   */
  static final class Builder implements GetGalleryByIdresponseWrapperParcelable.Builder {
    private Long id;
    private String title;
    private String text;
    private String description;
    private Long date;
    private Long rubricsId;
    private String rubricsTitle;
    private String imageFull;
    private String imageA;
    private String imageB;
    private String imageC;
    private String imageD;
    private String url;
    private List<GalleryPhotoParcelable> photos;
    private Integer photosCount;
    private List<RubricsPagesNewsParcelable> hotNews;

    Builder() {
    }

    /**
     * Copies all sixteen references from an existing value, with the lists shared rather than
     * copied. A value built from it differs from the source only in the properties set afterwards.
     */
    private Builder(GetGalleryByIdresponseWrapperParcelable source) {
      this.id = source.getId();
      this.title = source.getTitle();
      this.text = source.getText();
      this.description = source.getDescription();
      this.date = source.getDate();
      this.rubricsId = source.getRubricsId();
      this.rubricsTitle = source.getRubricsTitle();
      this.imageFull = source.getImageFull();
      this.imageA = source.getImageA();
      this.imageB = source.getImageB();
      this.imageC = source.getImageC();
      this.imageD = source.getImageD();
      this.url = source.getUrl();
      this.photos = source.getPhotos();
      this.photosCount = source.getPhotosCount();
      this.hotNews = source.getHotNews();
    }

    /**
     * Setters store any value, null included, and return this so calls can be chained. A later
     * call for the same property replaces the earlier value.
     */
    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder id(Long val) {
      this.id = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder title(String val) {
      this.title = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder text(String val) {
      this.text = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder description(String val) {
      this.description = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder date(Long val) {
      this.date = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder rubricsId(Long val) {
      this.rubricsId = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder rubricsTitle(String val) {
      this.rubricsTitle = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder imageFull(String val) {
      this.imageFull = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder imageA(String val) {
      this.imageA = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder imageB(String val) {
      this.imageB = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder imageC(String val) {
      this.imageC = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder imageD(String val) {
      this.imageD = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder url(String val) {
      this.url = val;
      return this;
    }

    /**
     * The photo list is kept by reference, and photosCount is set separately; neither setter
     * adjusts the other.
     */
    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder photos(List<GalleryPhotoParcelable> val) {
      this.photos = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder photosCount(Integer val) {
      this.photosCount = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable.Builder hotNews(List<RubricsPagesNewsParcelable> val) {
      this.hotNews = val;
      return this;
    }

    @Override
    public GetGalleryByIdresponseWrapperParcelable build() {
      // Hands the fields over in the constructor's order, with imageC before imageB and id near
      // the end. A swap between two String or two Long arguments here compiles and silently moves
      // data between properties.
      return new AutoValue_GetGalleryByIdresponseWrapperParcelable(this.rubricsTitle, this.photosCount, this.description, this.title, this.url, this.text, this.imageFull, this.imageA, this.imageC, this.imageB, this.imageD, this.hotNews, this.date, this.rubricsId, this.id, this.photos);
    }
  }
}
