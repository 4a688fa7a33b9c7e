/*
 * Holds one hot story as an immutable value of eighteen nullable fields, read through getters
 * whose Jackson JsonProperty names give the JSON keys. The nested Builder collects values through
 * chained setters, and build() passes them in one fixed order to the private constructor, which is
 * the only way an instance is made here. equals and hashCode walk the same eighteen fields, so two
 * stories with equal field values behave as one key in a map or set. No field is checked, so any
 * of them may be null after build().
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Final, so no further subclass can change how equals or hashCode behave; every field is assigned
 * once in the constructor and never reassigned.
 */
final class AutoValue_HotStory extends HotStory {

  private final String rubricsTitle;
  private final String sourceUrl;
  private final String description;
  private final String title;
  private final String url;
  private final String image;
  private final String imageFull;
  private final String imageA;
  private final String source;
  private final String imageC;
  private final String imageB;
  private final String imageD;
  /**
   * The boxed Integer and Long types let an absent value stay null instead of becoming 0, so a
   * null count differs from a count of 0.
   */
  private final Integer newsCount;
  private final Long date;
  /**
   * Kept as the exact reference handed to the builder, with no copy made here, so equals, hashCode
   * and toString reflect whatever that list holds when they are called.
   */
  private final List<RubricPageNews> news;
  private final Integer emergency;
  private final Long rubricsId;
  private final Long id;

  /**
   * Accepts any HotStory, not only this class, and reads the other side through its getters, so
   * equality holds across implementations with the same values. A field pair counts as equal when
   * both sides are null or when equals on this side returns true, and the chain stops at the first
   * mismatch.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HotStory) {
      HotStory that = (HotStory) o;
      return (this.rubricsTitle == null ? that.getRubricsTitle() == null : this.rubricsTitle.equals(that.getRubricsTitle()))
           && (this.sourceUrl == null ? that.getSourceUrl() == null : this.sourceUrl.equals(that.getSourceUrl()))
           && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
           && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
           && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()))
           && (this.image == null ? that.getImage() == null : this.image.equals(that.getImage()))
           && (this.imageFull == null ? that.getImageFull() == null : this.imageFull.equals(that.getImageFull()))
           && (this.imageA == null ? that.getImageA() == null : this.imageA.equals(that.getImageA()))
           && (this.source == null ? that.getSource() == null : this.source.equals(that.getSource()))
           && (this.imageC == null ? that.getImageC() == null : this.imageC.equals(that.getImageC()))
           && (this.imageB == null ? that.getImageB() == null : this.imageB.equals(that.getImageB()))
           && (this.imageD == null ? that.getImageD() == null : this.imageD.equals(that.getImageD()))
           && (this.newsCount == null ? that.getNewsCount() == null : this.newsCount.equals(that.getNewsCount()))
           && (this.date == null ? that.getDate() == null : this.date.equals(that.getDate()))
           && (this.news == null ? that.getNews() == null : this.news.equals(that.getNews()))
           && (this.emergency == null ? that.getEmergency() == null : this.emergency.equals(that.getEmergency()))
           && (this.rubricsId == null ? that.getRubricsId() == null : this.rubricsId.equals(that.getRubricsId()))
           && (this.id == null ? that.getId() == null : this.id.equals(that.getId()));
    }
    // Reached for a null argument and for any object that is not a HotStory, such as an
    // InfographicsNews with matching shared fields.
    return false;
  }

  @JsonProperty(value = "date")
  @Override
  @Nullable
  public Long getDate() {
    return date;
  }

  @JsonProperty(value = "description")
  @Override
  @Nullable
  public String getDescription() {
    return description;
  }

  /**
   * The JSON key is is_emergency, not the getter name, so changing this annotation value changes
   * which key Jackson reads and writes.
   */
  @JsonProperty(value = "is_emergency")
  @Override
  @Nullable
  public Integer getEmergency() {
    return emergency;
  }

  @JsonProperty(value = "id")
  @Override
  @Nullable
  public Long getId() {
    return id;
  }

  @JsonProperty(value = "image")
  @Override
  @Nullable
  public String getImage() {
    return image;
  }

  @JsonProperty(value = "image_A")
  @Override
  @Nullable
  public String getImageA() {
    return imageA;
  }

  @JsonProperty(value = "image_B")
  @Override
  @Nullable
  public String getImageB() {
    return imageB;
  }

  @JsonProperty(value = "image_C")
  @Override
  @Nullable
  public String getImageC() {
    return imageC;
  }

  @JsonProperty(value = "image_D")
  @Override
  @Nullable
  public String getImageD() {
    return imageD;
  }

  @JsonProperty(value = "image_full")
  @Override
  @Nullable
  public String getImageFull() {
    return imageFull;
  }

  @JsonProperty(value = "news")
  @Override
  @Nullable
  public List<RubricPageNews> getNews() {
    return news;
  }

  @JsonProperty(value = "news_count")
  @Override
  @Nullable
  public Integer getNewsCount() {
    return newsCount;
  }

  /**
   * The key is rubric_id while the field is rubricsId, and the title getter below follows the same
   * pattern with rubric_title.
   */
  @JsonProperty(value = "rubric_id")
  @Override
  @Nullable
  public Long getRubricsId() {
    return rubricsId;
  }

  @JsonProperty(value = "rubric_title")
  @Override
  @Nullable
  public String getRubricsTitle() {
    return rubricsTitle;
  }

  @JsonProperty(value = "source")
  @Override
  @Nullable
  public String getSource() {
    return source;
  }

  /**
   * Unlike the snake_case keys around it, this key is the camelCase sourceUrl.
   */
  @JsonProperty(value = "sourceUrl")
  @Override
  @Nullable
  public String getSourceUrl() {
    return sourceUrl;
  }

  @JsonProperty(value = "title")
  @Override
  @Nullable
  public String getTitle() {
    return title;
  }

  @JsonProperty(value = "url")
  @Override
  @Nullable
  public String getUrl() {
    return url;
  }

  /**
   * Mixes the fields in declaration order: each step multiplies the running value by 1000003 and
   * then XORs in the field's hash, using 0 for null. For example, starting from 1, the first
   * multiply gives 1000003, and a null rubricsTitle leaves it at 1000003 before the next multiply.
   * int overflow wraps silently and is part of the mixing. The field set must stay the same as in
   * equals, or equal objects could hash differently.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (rubricsTitle == null) ? 0 : this.rubricsTitle.hashCode();
    h *= 1000003;
    h ^= (sourceUrl == null) ? 0 : this.sourceUrl.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : this.image.hashCode();
    h *= 1000003;
    h ^= (imageFull == null) ? 0 : this.imageFull.hashCode();
    h *= 1000003;
    h ^= (imageA == null) ? 0 : this.imageA.hashCode();
    h *= 1000003;
    h ^= (source == null) ? 0 : this.source.hashCode();
    h *= 1000003;
    h ^= (imageC == null) ? 0 : this.imageC.hashCode();
    h *= 1000003;
    h ^= (imageB == null) ? 0 : this.imageB.hashCode();
    h *= 1000003;
    h ^= (imageD == null) ? 0 : this.imageD.hashCode();
    h *= 1000003;
    h ^= (newsCount == null) ? 0 : this.newsCount.hashCode();
    h *= 1000003;
    h ^= (date == null) ? 0 : this.date.hashCode();
    h *= 1000003;
    h ^= (news == null) ? 0 : this.news.hashCode();
    h *= 1000003;
    h ^= (emergency == null) ? 0 : this.emergency.hashCode();
    h *= 1000003;
    h ^= (rubricsId == null) ? 0 : this.rubricsId.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    return h;
  }

  /**
   * Prints every field in declaration order; null fields show as the text null, and news is
   * printed through the list's own toString.
   */
  @Override
  public String toString() {
    return "HotStory{"
        + "rubricsTitle=" + rubricsTitle + ", "
        + "sourceUrl=" + sourceUrl + ", "
        + "description=" + description + ", "
        + "title=" + title + ", "
        + "url=" + url + ", "
        + "image=" + image + ", "
        + "imageFull=" + imageFull + ", "
        + "imageA=" + imageA + ", "
        + "source=" + source + ", "
        + "imageC=" + imageC + ", "
        + "imageB=" + imageB + ", "
        + "imageD=" + imageD + ", "
        + "newsCount=" + newsCount + ", "
        + "date=" + date + ", "
        + "news=" + news + ", "
        + "emergency=" + emergency + ", "
        + "rubricsId=" + rubricsId + ", "
        + "id=" + id
        + "}";
  }

  /**
   * Private, so instances come only from Builder.build(). The parameter order must match the
   * argument order in build(); most parameters are String, so swapping two would still compile but
   * would silently store values in the wrong fields.
   */
  private AutoValue_HotStory(
      @Nullable String rubricsTitle,
      @Nullable String sourceUrl,
      @Nullable String description,
      @Nullable String title,
      @Nullable String url,
      @Nullable String image,
      @Nullable String imageFull,
      @Nullable String imageA,
      @Nullable String source,
      @Nullable String imageC,
      @Nullable String imageB,
      @Nullable String imageD,
      @Nullable Integer newsCount,
      @Nullable Long date,
      @Nullable List<RubricPageNews> news,
      @Nullable Integer emergency,
      @Nullable Long rubricsId,
      @Nullable Long id) {
    this.rubricsTitle = rubricsTitle;
    this.sourceUrl = sourceUrl;
    this.description = description;
    this.title = title;
    this.url = url;
    this.image = image;
    this.imageFull = imageFull;
    this.imageA = imageA;
    this.source = source;
    this.imageC = imageC;
    this.imageB = imageB;
    this.imageD = imageD;
    this.newsCount = newsCount;
    this.date = date;
    this.news = news;
    this.emergency = emergency;
    this.rubricsId = rubricsId;
    this.id = id;
  }

  /**
   * Mutable collector: each setter overwrites one field and returns this for chaining, and a field
   * never set stays null. build() can be called more than once, each call making a new instance
   * from the current values, and later setter calls do not reassign fields of instances already
   * built.
   */
  static final class Builder implements HotStory.Builder {
    private String rubricsTitle;
    private String sourceUrl;
    private String description;
    private String title;
    private String url;
    private String image;
    private String imageFull;
    private String imageA;
    private String source;
    private String imageC;
    private String imageB;
    private String imageD;
    private Integer newsCount;
    private Long date;
    private List<RubricPageNews> news;
    private Integer emergency;
    private Long rubricsId;
    private Long id;
    @Override
    public HotStory.Builder rubricsTitle(@Nullable String rubricsTitle) {
      this.rubricsTitle = rubricsTitle;
      return this;
    }
    @Override
    public HotStory.Builder sourceUrl(@Nullable String sourceUrl) {
      this.sourceUrl = sourceUrl;
      return this;
    }
    @Override
    public HotStory.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public HotStory.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public HotStory.Builder url(@Nullable String url) {
      this.url = url;
      return this;
    }
    @Override
    public HotStory.Builder image(@Nullable String image) {
      this.image = image;
      return this;
    }
    @Override
    public HotStory.Builder imageFull(@Nullable String imageFull) {
      this.imageFull = imageFull;
      return this;
    }
    @Override
    public HotStory.Builder imageA(@Nullable String imageA) {
      this.imageA = imageA;
      return this;
    }
    @Override
    public HotStory.Builder source(@Nullable String source) {
      this.source = source;
      return this;
    }
    @Override
    public HotStory.Builder imageC(@Nullable String imageC) {
      this.imageC = imageC;
      return this;
    }
    @Override
    public HotStory.Builder imageB(@Nullable String imageB) {
      this.imageB = imageB;
      return this;
    }
    @Override
    public HotStory.Builder imageD(@Nullable String imageD) {
      this.imageD = imageD;
      return this;
    }
    @Override
    public HotStory.Builder newsCount(@Nullable Integer newsCount) {
      this.newsCount = newsCount;
      return this;
    }
    @Override
    public HotStory.Builder date(@Nullable Long date) {
      this.date = date;
      return this;
    }
    @Override
    public HotStory.Builder news(List<RubricPageNews> news) {
      this.news = news;
      return this;
    }
    @Override
    public HotStory.Builder emergency(@Nullable Integer emergency) {
      this.emergency = emergency;
      return this;
    }
    @Override
    public HotStory.Builder rubricsId(@Nullable Long rubricsId) {
      this.rubricsId = rubricsId;
      return this;
    }
    @Override
    public HotStory.Builder id(@Nullable Long id) {
      this.id = id;
      return this;
    }
    /**
     * Passes the fields by position with no validation, so a builder with nothing set yields a
     * story whose getters all return null.
     */
    @Override
    public HotStory build() {
      return new AutoValue_HotStory(
          this.rubricsTitle,
          this.sourceUrl,
          this.description,
          this.title,
          this.url,
          this.image,
          this.imageFull,
          this.imageA,
          this.source,
          this.imageC,
          this.imageB,
          this.imageD,
          this.newsCount,
          this.date,
          this.news,
          this.emergency,
          this.rubricsId,
          this.id);
    }
  }

}
