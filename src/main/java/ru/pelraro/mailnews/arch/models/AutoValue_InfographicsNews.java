/*
 * Holds one infographics news item as an immutable value of twelve nullable fields, exposed
 * through getters whose JsonProperty names give the JSON keys. Values enter through the nested
 * Builder's chained setters, and build() forwards them by position to the private constructor, the
 * only way an instance is made here. equals, hashCode and toString each cover the same twelve
 * fields. Compared with HotStory, it has no plain image, news list, news count, emergency flag or
 * rubric data.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Final, so equals and hashCode cannot be changed by a subclass; every field is set once in the
 * constructor.
 */
final class AutoValue_InfographicsNews extends InfographicsNews {

  private final String sourceUrl;
  private final String description;
  private final String title;
  private final String url;
  private final String imageFull;
  private final String imageA;
  private final String source;
  private final String imageC;
  private final String imageB;
  private final String imageD;
  /**
   * A boxed Long, so a missing date stays null rather than 0.
   */
  private final Long date;
  private final Long id;

  /**
   * Matches any InfographicsNews through its getters, not only this class. A field pair is equal
   * when both are null or when equals on this side returns true. A null argument or an object of
   * another type, such as a HotStory, fails the instanceof test and returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InfographicsNews) {
      InfographicsNews that = (InfographicsNews) o;
      return (this.sourceUrl == null ? that.getSourceUrl() == null : this.sourceUrl.equals(that.getSourceUrl()))
           && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
           && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
           && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()))
           && (this.imageFull == null ? that.getImageFull() == null : this.imageFull.equals(that.getImageFull()))
           && (this.imageA == null ? that.getImageA() == null : this.imageA.equals(that.getImageA()))
           && (this.source == null ? that.getSource() == null : this.source.equals(that.getSource()))
           && (this.imageC == null ? that.getImageC() == null : this.imageC.equals(that.getImageC()))
           && (this.imageB == null ? that.getImageB() == null : this.imageB.equals(that.getImageB()))
           && (this.imageD == null ? that.getImageD() == null : this.imageD.equals(that.getImageD()))
           && (this.date == null ? that.getDate() == null : this.date.equals(that.getDate()))
           && (this.id == null ? that.getId() == null : this.id.equals(that.getId()));
    }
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

  @JsonProperty(value = "id")
  @Override
  @Nullable
  public Long getId() {
    return id;
  }

  /**
   * The image keys use an upper-case letter after the underscore, and Jackson matches key names
   * case-sensitively by default.
   */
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

  @JsonProperty(value = "source")
  @Override
  @Nullable
  public String getSource() {
    return source;
  }

  /**
   * This key stays camelCase sourceUrl, while image_full and the other multiword keys use
   * snake_case.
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
   * Runs the same multiply-then-XOR scheme as HotStory over twelve fields in declaration order,
   * with 0 for null. For example, from 1 the first multiply gives 1000003, and a null sourceUrl
   * leaves that value unchanged before the next multiply. The fields hashed here must be the same
   * ones compared in equals.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (sourceUrl == null) ? 0 : this.sourceUrl.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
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
    h ^= (date == null) ? 0 : this.date.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    return h;
  }

  /**
   * Lists every field in declaration order; null values print as null.
   */
  @Override
  public String toString() {
    return "InfographicsNews{"
        + "sourceUrl=" + sourceUrl + ", "
        + "description=" + description + ", "
        + "title=" + title + ", "
        + "url=" + url + ", "
        + "imageFull=" + imageFull + ", "
        + "imageA=" + imageA + ", "
        + "source=" + source + ", "
        + "imageC=" + imageC + ", "
        + "imageB=" + imageB + ", "
        + "imageD=" + imageD + ", "
        + "date=" + date + ", "
        + "id=" + id
        + "}";
  }

  /**
   * Private, so objects come only from Builder.build(). Ten of the parameters are String, so the
   * order here must match build() exactly, because a swap would compile but place values in the
   * wrong fields.
   */
  private AutoValue_InfographicsNews(
      @Nullable String sourceUrl,
      @Nullable String description,
      @Nullable String title,
      @Nullable String url,
      @Nullable String imageFull,
      @Nullable String imageA,
      @Nullable String source,
      @Nullable String imageC,
      @Nullable String imageB,
      @Nullable String imageD,
      @Nullable Long date,
      @Nullable Long id) {
    this.sourceUrl = sourceUrl;
    this.description = description;
    this.title = title;
    this.url = url;
    this.imageFull = imageFull;
    this.imageA = imageA;
    this.source = source;
    this.imageC = imageC;
    this.imageB = imageB;
    this.imageD = imageD;
    this.date = date;
    this.id = id;
  }

  /**
   * Mutable collector whose setters each overwrite one field and return this for chaining; fields
   * never set remain null. The builder can be reused, and each build() takes a snapshot of the
   * current values into a new instance.
   */
  static final class Builder implements InfographicsNews.Builder {
    private String sourceUrl;
    private String description;
    private String title;
    private String url;
    private String imageFull;
    private String imageA;
    private String source;
    private String imageC;
    private String imageB;
    private String imageD;
    private Long date;
    private Long id;
    @Override
    public InfographicsNews.Builder sourceUrl(@Nullable String sourceUrl) {
      this.sourceUrl = sourceUrl;
      return this;
    }
    @Override
    public InfographicsNews.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public InfographicsNews.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public InfographicsNews.Builder url(@Nullable String url) {
      this.url = url;
      return this;
    }
    @Override
    public InfographicsNews.Builder imageFull(@Nullable String imageFull) {
      this.imageFull = imageFull;
      return this;
    }
    @Override
    public InfographicsNews.Builder imageA(@Nullable String imageA) {
      this.imageA = imageA;
      return this;
    }
    @Override
    public InfographicsNews.Builder source(@Nullable String source) {
      this.source = source;
      return this;
    }
    @Override
    public InfographicsNews.Builder imageC(@Nullable String imageC) {
      this.imageC = imageC;
      return this;
    }
    @Override
    public InfographicsNews.Builder imageB(@Nullable String imageB) {
      this.imageB = imageB;
      return this;
    }
    @Override
    public InfographicsNews.Builder imageD(@Nullable String imageD) {
      this.imageD = imageD;
      return this;
    }
    @Override
    public InfographicsNews.Builder date(@Nullable Long date) {
      this.date = date;
      return this;
    }
    @Override
    public InfographicsNews.Builder id(@Nullable Long id) {
      this.id = id;
      return this;
    }
    /**
     * Does no validation, so an empty builder produces an item whose getters all return null.
     */
    @Override
    public InfographicsNews build() {
      return new AutoValue_InfographicsNews(
          this.sourceUrl,
          this.description,
          this.title,
          this.url,
          this.imageFull,
          this.imageA,
          this.source,
          this.imageC,
          this.imageB,
          this.imageD,
          this.date,
          this.id);
    }
  }

}
