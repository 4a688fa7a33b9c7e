/*
 * Holds one video news item as an immutable value of eighteen optional properties, fourteen String
 * and four Long, each read by Jackson from a named JSON key. Every property may be null. The
 * nested Builder accepts null in each setter and its build() checks nothing, so an item can be
 * built from any subset of fields. equals and hashCode go through all eighteen properties in one
 * fixed order, treating two nulls as equal and a null as hash 0.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("all")
final class AutoValue_VideoNews extends VideoNews {

  /**
   * These fields mirror the getters below, and all of them may be null because neither the
   * constructor nor the Builder checks them.
   */
  private final String rubricsTitle;

  private final String sourceUrl;

  private final String videoUrl;

  private final String description;

  private final String title;

  private final String url;

  private final String flash;

  private final String hls;

  private final String imageFull;

  private final String imageA;

  private final String source;

  private final String imageC;

  private final String imageB;

  private final String imageD;

  /**
   * Boxed Long, so an absent value is null and stays distinct from 0; equals and hashCode keep
   * that distinction.
   */
  private final Long date;

  private final Long dateCreated;

  private final Long rubricsId;

  private final Long id;

  /**
   * Takes the values in field order without checks. Only Builder.build() calls it here, so the
   * argument order there must match this list, or the fourteen String values would silently swap
   * places.
   */
  private AutoValue_VideoNews(
      @Nullable String rubricsTitle,
      @Nullable String sourceUrl,
      @Nullable String videoUrl,
      @Nullable String description,
      @Nullable String title,
      @Nullable String url,
      @Nullable String flash,
      @Nullable String hls,
      @Nullable String imageFull,
      @Nullable String imageA,
      @Nullable String source,
      @Nullable String imageC,
      @Nullable String imageB,
      @Nullable String imageD,
      @Nullable Long date,
      @Nullable Long dateCreated,
      @Nullable Long rubricsId,
      @Nullable Long id) {
    this.rubricsTitle = rubricsTitle;
    this.sourceUrl = sourceUrl;
    this.videoUrl = videoUrl;
    this.description = description;
    this.title = title;
    this.url = url;
    this.flash = flash;
    this.hls = hls;
    this.imageFull = imageFull;
    this.imageA = imageA;
    this.source = source;
    this.imageC = imageC;
    this.imageB = imageB;
    this.imageD = imageD;
    this.date = date;
    this.dateCreated = dateCreated;
    this.rubricsId = rubricsId;
    this.id = id;
  }

  /**
   * Several JSON keys differ from the Java names: rubric_title, image_full, image_A to image_D,
   * date_created and rubric_id. Renaming a getter leaves its key unchanged, while editing an
   * annotation changes what Jackson reads.
   */
  @JsonProperty("rubric_title")
  @Nullable
  @Override
  public String getRubricsTitle() {
    return rubricsTitle;
  }

  @JsonProperty("sourceUrl")
  @Nullable
  @Override
  public String getSourceUrl() {
    return sourceUrl;
  }

  @JsonProperty("videoUrl")
  @Nullable
  @Override
  public String getVideoUrl() {
    return videoUrl;
  }

  @JsonProperty("description")
  @Nullable
  @Override
  public String getDescription() {
    return description;
  }

  @JsonProperty("title")
  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @JsonProperty("url")
  @Nullable
  @Override
  public String getUrl() {
    return url;
  }

  @JsonProperty("flash")
  @Nullable
  @Override
  public String getFlash() {
    return flash;
  }

  @JsonProperty("hls")
  @Nullable
  @Override
  public String getHls() {
    return hls;
  }

  @JsonProperty("image_full")
  @Nullable
  @Override
  public String getImageFull() {
    return imageFull;
  }

  /**
   * The lettered images come in the order A, C, B, D, with source between A and C, and equals,
   * hashCode and toString all follow that order.
   */
  @JsonProperty("image_A")
  @Nullable
  @Override
  public String getImageA() {
    return imageA;
  }

  @JsonProperty("source")
  @Nullable
  @Override
  public String getSource() {
    return source;
  }

  @JsonProperty("image_C")
  @Nullable
  @Override
  public String getImageC() {
    return imageC;
  }

  @JsonProperty("image_B")
  @Nullable
  @Override
  public String getImageB() {
    return imageB;
  }

  @JsonProperty("image_D")
  @Nullable
  @Override
  public String getImageD() {
    return imageD;
  }

  /**
   * Returned exactly as set, with no unit or conversion applied.
   */
  @JsonProperty("date")
  @Nullable
  @Override
  public Long getDate() {
    return date;
  }

  /**
   * date_created is a separate key from date, and this class keeps no link between the two values.
   */
  @JsonProperty("date_created")
  @Nullable
  @Override
  public Long getDateCreated() {
    return dateCreated;
  }

  @JsonProperty("rubric_id")
  @Nullable
  @Override
  public Long getRubricsId() {
    return rubricsId;
  }

  @JsonProperty("id")
  @Nullable
  @Override
  public Long getId() {
    return id;
  }

  /**
   * Null fields print as the word null, so toString works even on an item built with nothing set.
   */
  @Override
  public String toString() {
    return "VideoNews{"
        + "rubricsTitle=" + rubricsTitle + ", "
        + "sourceUrl=" + sourceUrl + ", "
        + "videoUrl=" + videoUrl + ", "
        + "description=" + description + ", "
        + "title=" + title + ", "
        + "url=" + url + ", "
        + "flash=" + flash + ", "
        + "hls=" + hls + ", "
        + "imageFull=" + imageFull + ", "
        + "imageA=" + imageA + ", "
        + "source=" + source + ", "
        + "imageC=" + imageC + ", "
        + "imageB=" + imageB + ", "
        + "imageD=" + imageD + ", "
        + "date=" + date + ", "
        + "dateCreated=" + dateCreated + ", "
        + "rubricsId=" + rubricsId + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any VideoNews, not only this class, and compares it through its getters.
    if (o instanceof VideoNews) {
      VideoNews that = (VideoNews) o;
      // Each term is null-safe. Two nulls count as equal, and a null against a value is unequal;
      // otherwise String or Long equals decides. For example, ids 7L and 7L match by value even
      // when they are different Long objects.
      return ((this.rubricsTitle == null) ? (that.getRubricsTitle() == null) : this.rubricsTitle.equals(that.getRubricsTitle()))
           && ((this.sourceUrl == null) ? (that.getSourceUrl() == null) : this.sourceUrl.equals(that.getSourceUrl()))
           && ((this.videoUrl == null) ? (that.getVideoUrl() == null) : this.videoUrl.equals(that.getVideoUrl()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
           && ((this.flash == null) ? (that.getFlash() == null) : this.flash.equals(that.getFlash()))
           && ((this.hls == null) ? (that.getHls() == null) : this.hls.equals(that.getHls()))
           && ((this.imageFull == null) ? (that.getImageFull() == null) : this.imageFull.equals(that.getImageFull()))
           && ((this.imageA == null) ? (that.getImageA() == null) : this.imageA.equals(that.getImageA()))
           && ((this.source == null) ? (that.getSource() == null) : this.source.equals(that.getSource()))
           && ((this.imageC == null) ? (that.getImageC() == null) : this.imageC.equals(that.getImageC()))
           && ((this.imageB == null) ? (that.getImageB() == null) : this.imageB.equals(that.getImageB()))
           && ((this.imageD == null) ? (that.getImageD() == null) : this.imageD.equals(that.getImageD()))
           && ((this.date == null) ? (that.getDate() == null) : this.date.equals(that.getDate()))
           && ((this.dateCreated == null) ? (that.getDateCreated() == null) : this.dateCreated.equals(that.getDateCreated()))
           && ((this.rubricsId == null) ? (that.getRubricsId() == null) : this.rubricsId.equals(that.getRubricsId()))
           && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()));
    }
    // Any object that is not a VideoNews, including null, is unequal.
    return false;
  }

  @Override
  public int hashCode() {
    // A null field adds 0, which fits equals treating two nulls as equal. An item with every field
    // null therefore hashes to 1000003 raised to the eighteenth power, wrapped to int.
    int h$ = 1;
    h$ *= 1000003;
    // With only title set, every other term XORs in 0, so the hash differs from the all-null hash
    // only through title's String hash, mixed in at the fifth position.
    h$ ^= (rubricsTitle == null) ? 0 : this.rubricsTitle.hashCode();
    h$ *= 1000003;
    h$ ^= (sourceUrl == null) ? 0 : this.sourceUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (videoUrl == null) ? 0 : this.videoUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : this.description.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : this.url.hashCode();
    h$ *= 1000003;
    h$ ^= (flash == null) ? 0 : this.flash.hashCode();
    h$ *= 1000003;
    h$ ^= (hls == null) ? 0 : this.hls.hashCode();
    h$ *= 1000003;
    h$ ^= (imageFull == null) ? 0 : this.imageFull.hashCode();
    h$ *= 1000003;
    h$ ^= (imageA == null) ? 0 : this.imageA.hashCode();
    h$ *= 1000003;
    h$ ^= (source == null) ? 0 : this.source.hashCode();
    h$ *= 1000003;
    h$ ^= (imageC == null) ? 0 : this.imageC.hashCode();
    h$ *= 1000003;
    h$ ^= (imageB == null) ? 0 : this.imageB.hashCode();
    h$ *= 1000003;
    h$ ^= (imageD == null) ? 0 : this.imageD.hashCode();
    h$ *= 1000003;
    h$ ^= (date == null) ? 0 : this.date.hashCode();
    h$ *= 1000003;
    h$ ^= (dateCreated == null) ? 0 : this.dateCreated.hashCode();
    h$ *= 1000003;
    h$ ^= (rubricsId == null) ? 0 : this.rubricsId.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    return h$;
  }

  /**
   * Collects values one at a time; there is no required property, so no setter throws and any of
   * them can be skipped.
   */
  static final class Builder implements VideoNews.Builder {
    private String rubricsTitle;
    private String sourceUrl;
    private String videoUrl;
    private String description;
    private String title;
    private String url;
    private String flash;
    private String hls;
    private String imageFull;
    private String imageA;
    private String source;
    private String imageC;
    private String imageB;
    private String imageD;
    private Long date;
    private Long dateCreated;
    private Long rubricsId;
    private Long id;
    Builder() {
    }
    /**
     * Each setter overwrites the earlier value, so calling it twice keeps the last one, and
     * passing null clears a value set before.
     */
    @Override
    public VideoNews.Builder rubricsTitle(@Nullable String rubricsTitle) {
      this.rubricsTitle = rubricsTitle;
      return this;
    }
    @Override
    public VideoNews.Builder sourceUrl(@Nullable String sourceUrl) {
      this.sourceUrl = sourceUrl;
      return this;
    }
    @Override
    public VideoNews.Builder videoUrl(@Nullable String videoUrl) {
      this.videoUrl = videoUrl;
      return this;
    }
    @Override
    public VideoNews.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public VideoNews.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public VideoNews.Builder url(@Nullable String url) {
      this.url = url;
      return this;
    }
    @Override
    public VideoNews.Builder flash(@Nullable String flash) {
      this.flash = flash;
      return this;
    }
    @Override
    public VideoNews.Builder hls(@Nullable String hls) {
      this.hls = hls;
      return this;
    }
    @Override
    public VideoNews.Builder imageFull(@Nullable String imageFull) {
      this.imageFull = imageFull;
      return this;
    }
    @Override
    public VideoNews.Builder imageA(@Nullable String imageA) {
      this.imageA = imageA;
      return this;
    }
    @Override
    public VideoNews.Builder source(@Nullable String source) {
      this.source = source;
      return this;
    }
    @Override
    public VideoNews.Builder imageC(@Nullable String imageC) {
      this.imageC = imageC;
      return this;
    }
    @Override
    public VideoNews.Builder imageB(@Nullable String imageB) {
      this.imageB = imageB;
      return this;
    }
    @Override
    public VideoNews.Builder imageD(@Nullable String imageD) {
      this.imageD = imageD;
      return this;
    }
    @Override
    public VideoNews.Builder date(@Nullable Long date) {
      this.date = date;
      return this;
    }
    @Override
    public VideoNews.Builder dateCreated(@Nullable Long dateCreated) {
      this.dateCreated = dateCreated;
      return this;
    }
    @Override
    public VideoNews.Builder rubricsId(@Nullable Long rubricsId) {
      this.rubricsId = rubricsId;
      return this;
    }
    /**
     * id is optional too, so items without an id can still be built, and two such items are told
     * apart only by their other fields.
     */
    @Override
    public VideoNews.Builder id(@Nullable Long id) {
      this.id = id;
      return this;
    }
    /**
     * Never throws: a fresh Builder with nothing set yields an item whose eighteen getters all
     * return null. The builder keeps its values, so calling build() again gives an equal but
     * separate item.
     */
    @Override
    public VideoNews build() {
      return new AutoValue_VideoNews(
          this.rubricsTitle,
          this.sourceUrl,
          this.videoUrl,
          this.description,
          this.title,
          this.url,
          this.flash,
          this.hls,
          this.imageFull,
          this.imageA,
          this.source,
          this.imageC,
          this.imageB,
          this.imageD,
          this.date,
          this.dateCreated,
          this.rubricsId,
          this.id);
    }
  }

}
