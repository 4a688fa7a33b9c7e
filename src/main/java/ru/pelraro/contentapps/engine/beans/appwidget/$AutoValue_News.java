/*
 * Holds one immutable news item for an app widget as sixteen final values. Six strings are
 * required and non-null: rubric title, preview text, source URL, title, URL and source name. The
 * five image links may be null. The @JsonProperty getters give each value its JSON name.
 * NewsBuilder collects values one at a time, checks in build() that every required value is
 * present, and then passes them to AutoValue_News. equals and hashCode use the same sixteen values
 * in the same order, so equal items always hash alike.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_News extends News {

  private final String rubricTitle;

  private final String textPreview;

  private final String sourceUrl;

  private final String title;

  private final String url;

  /**
   * The five image link fields (full, A, B, C, D) are the only object fields that may be null, so
   * equals and hashCode handle them with null-safe branches.
   */
  private final String imageFull;

  private final String imageA;

  private final String sourceName;

  private final String imageC;

  private final String imageB;

  private final String imageD;

  private final long date;

  private final int priority;

  private final long rubricId;

  private final long id;

  /**
   * isMain is an int, not a boolean, so equals compares its exact numeric value.
   */
  private final int isMain;

  /**
   * Throws NullPointerException naming the first null among the six required strings, checked in
   * parameter order. Image links and primitives are stored unchecked, so any value is accepted for
   * them.
   */
  $AutoValue_News(
      String rubricTitle,
      String textPreview,
      String sourceUrl,
      String title,
      String url,
      String imageFull,
      String imageA,
      String sourceName,
      String imageC,
      String imageB,
      String imageD,
      long date,
      int priority,
      long rubricId,
      long id,
      int isMain) {
    if (rubricTitle == null) {
      throw new NullPointerException("Null rubricTitle");
    }
    this.rubricTitle = rubricTitle;
    if (textPreview == null) {
      throw new NullPointerException("Null textPreview");
    }
    this.textPreview = textPreview;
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
    // No null check here: a missing image link stays null and is reported as null by its getter.
    this.imageFull = imageFull;
    this.imageA = imageA;
    if (sourceName == null) {
      throw new NullPointerException("Null sourceName");
    }
    this.sourceName = sourceName;
    this.imageC = imageC;
    this.imageB = imageB;
    this.imageD = imageD;
    this.date = date;
    this.priority = priority;
    this.rubricId = rubricId;
    this.id = id;
    this.isMain = isMain;
  }

  /**
   * The JSON name rubric_title differs from the Java name, so renaming the getter alone does not
   * change the wire format, but editing the annotation does.
   */
  @Override
  @JsonProperty(value = "rubric_title")
  public String getRubricTitle() {
    return rubricTitle;
  }

  @Override
  @JsonProperty(value = "textPreview")
  public String getTextPreview() {
    return textPreview;
  }

  @Override
  @JsonProperty(value = "sourceUrl")
  public String getSourceUrl() {
    return sourceUrl;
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

  @Override
  @JsonProperty(value = "image_full")
  public String getImageFull() {
    return imageFull;
  }

  /**
   * May return null; callers must handle a missing image link.
   */
  @Override
  @JsonProperty(value = "image_A")
  public String getImageA() {
    return imageA;
  }

  /**
   * The JSON property for the source name is "source", not "sourceName".
   */
  @Override
  @JsonProperty(value = "source")
  public String getSourceName() {
    return sourceName;
  }

  @Override
  @JsonProperty(value = "image_C")
  public String getImageC() {
    return imageC;
  }

  @Override
  @JsonProperty(value = "image_B")
  public String getImageB() {
    return imageB;
  }

  @Override
  @JsonProperty(value = "image_D")
  public String getImageD() {
    return imageD;
  }

  @Override
  @JsonProperty(value = "date")
  public long getDate() {
    return date;
  }

  @Override
  @JsonProperty(value = "priority")
  public int getPriority() {
    return priority;
  }

  @Override
  @JsonProperty(value = "rubric_id")
  public long getRubricId() {
    return rubricId;
  }

  @Override
  @JsonProperty(value = "id")
  public long getId() {
    return id;
  }

  @Override
  @JsonProperty(value = "is_main")
  public int getIsMain() {
    return isMain;
  }

  /**
   * String concatenation prints a null image link as "null". The full preview text is included, so
   * the output can be long.
   */
  @Override
  public String toString() {
    return "News{"
        + "rubricTitle=" + rubricTitle + ", "
        + "textPreview=" + textPreview + ", "
        + "sourceUrl=" + sourceUrl + ", "
        + "title=" + title + ", "
        + "url=" + url + ", "
        + "imageFull=" + imageFull + ", "
        + "imageA=" + imageA + ", "
        + "sourceName=" + sourceName + ", "
        + "imageC=" + imageC + ", "
        + "imageB=" + imageB + ", "
        + "imageD=" + imageD + ", "
        + "date=" + date + ", "
        + "priority=" + priority + ", "
        + "rubricId=" + rubricId + ", "
        + "id=" + id + ", "
        + "isMain=" + isMain
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any News instance is accepted, not only this class, so another News with equal getter values
    // compares equal.
    if (o instanceof News) {
      News that = (News) o;
      // Required strings are dereferenced directly because the constructor guarantees they are
      // non-null. Optional links match when both sides are null or both are equal.
      return (this.rubricTitle.equals(that.getRubricTitle()))
           && (this.textPreview.equals(that.getTextPreview()))
           && (this.sourceUrl.equals(that.getSourceUrl()))
           && (this.title.equals(that.getTitle()))
           && (this.url.equals(that.getUrl()))
           && ((this.imageFull == null) ? (that.getImageFull() == null) : this.imageFull.equals(that.getImageFull()))
           && ((this.imageA == null) ? (that.getImageA() == null) : this.imageA.equals(that.getImageA()))
           && (this.sourceName.equals(that.getSourceName()))
           && ((this.imageC == null) ? (that.getImageC() == null) : this.imageC.equals(that.getImageC()))
           && ((this.imageB == null) ? (that.getImageB() == null) : this.imageB.equals(that.getImageB()))
           && ((this.imageD == null) ? (that.getImageD() == null) : this.imageD.equals(that.getImageD()))
           && (this.date == that.getDate())
           && (this.priority == that.getPriority())
           && (this.rubricId == that.getRubricId())
           && (this.id == that.getId())
           && (this.isMain == that.getIsMain());
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in equals order, multiplies by 1000003 and XORs in the field's
   * hash. Equal objects therefore always give equal results, and int overflow simply wraps.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= rubricTitle.hashCode();
    h *= 1000003;
    h ^= textPreview.hashCode();
    h *= 1000003;
    h ^= sourceUrl.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    // A null image link contributes 0, so null and a string whose hash is 0 collide, which equals
    // still tells apart.
    h ^= (imageFull == null) ? 0 : imageFull.hashCode();
    h *= 1000003;
    h ^= (imageA == null) ? 0 : imageA.hashCode();
    h *= 1000003;
    h ^= sourceName.hashCode();
    h *= 1000003;
    h ^= (imageC == null) ? 0 : imageC.hashCode();
    h *= 1000003;
    h ^= (imageB == null) ? 0 : imageB.hashCode();
    h *= 1000003;
    h ^= (imageD == null) ? 0 : imageD.hashCode();
    h *= 1000003;
    // Folds the long into 32 bits by XORing its high half into its low half, then the compound
    // assignment keeps the low 32 bits. Example: date 0x1_0000_0002 gives 0x1_0000_0003, so 3 is
    // XORed into h.
    h ^= (date >>> 32) ^ date;
    h *= 1000003;
    h ^= priority;
    h *= 1000003;
    h ^= (rubricId >>> 32) ^ rubricId;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= isMain;
    return h;
  }

  /**
   * Mutable, with no checks until build(). Setters store any value, including null for a required
   * field, and return the same builder for chaining.
   */
  static final class NewsBuilder implements News.Builder {
    private String rubricTitle;
    private String textPreview;
    private String sourceUrl;
    private String title;
    private String url;
    private String imageFull;
    private String imageA;
    private String sourceName;
    private String imageC;
    private String imageB;
    private String imageD;
    /**
     * Boxed types let null mean "not yet set", so an explicit 0 for date, priority, rubricId, id
     * or isMain counts as provided.
     */
    private Long date;
    private Integer priority;
    private Long rubricId;
    private Long id;
    private Integer isMain;

    NewsBuilder() {
    }

    /**
     * Prefills every value from an existing News, so build() succeeds at once when the source's
     * required values are non-null. Later setter calls override single values.
     */
    NewsBuilder(News source) {
      this.rubricTitle = source.getRubricTitle();
      this.textPreview = source.getTextPreview();
      this.sourceUrl = source.getSourceUrl();
      this.title = source.getTitle();
      this.url = source.getUrl();
      this.imageFull = source.getImageFull();
      this.imageA = source.getImageA();
      this.sourceName = source.getSourceName();
      this.imageC = source.getImageC();
      this.imageB = source.getImageB();
      this.imageD = source.getImageD();
      this.date = source.getDate();
      this.priority = source.getPriority();
      this.rubricId = source.getRubricId();
      this.id = source.getId();
      this.isMain = source.getIsMain();
    }

    @Override
    public News.Builder rubricTitle(String rubricTitle) {
      this.rubricTitle = rubricTitle;
      return this;
    }

    @Override
    public News.Builder textPreview(String textPreview) {
      this.textPreview = textPreview;
      return this;
    }

    @Override
    public News.Builder sourceUrl(String sourceUrl) {
      this.sourceUrl = sourceUrl;
      return this;
    }

    @Override
    public News.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public News.Builder url(String url) {
      this.url = url;
      return this;
    }

    @Override
    public News.Builder imageFull(String imageFull) {
      this.imageFull = imageFull;
      return this;
    }

    @Override
    public News.Builder imageA(String imageA) {
      this.imageA = imageA;
      return this;
    }

    @Override
    public News.Builder sourceName(String sourceName) {
      this.sourceName = sourceName;
      return this;
    }

    @Override
    public News.Builder imageC(String imageC) {
      this.imageC = imageC;
      return this;
    }

    @Override
    public News.Builder imageB(String imageB) {
      this.imageB = imageB;
      return this;
    }

    @Override
    public News.Builder imageD(String imageD) {
      this.imageD = imageD;
      return this;
    }

    @Override
    public News.Builder date(long date) {
      this.date = date;
      return this;
    }

    @Override
    public News.Builder priority(int priority) {
      this.priority = priority;
      return this;
    }

    @Override
    public News.Builder rubricId(long rubricId) {
      this.rubricId = rubricId;
      return this;
    }

    @Override
    public News.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public News.Builder isMain(int isMain) {
      this.isMain = isMain;
      return this;
    }

    /**
     * Checks the six required strings and five primitives and collects the name of every missing
     * one before throwing. One exception therefore lists them all: with title and id unset, the
     * message is "Missing required properties: title id". Image links are never checked.
     */
    @Override
    public News build() {
      String missing = "";
      if (this.rubricTitle == null) {
        missing += " rubricTitle";
      }
      if (this.textPreview == null) {
        missing += " textPreview";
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
      if (this.sourceName == null) {
        missing += " sourceName";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.priority == null) {
        missing += " priority";
      }
      if (this.rubricId == null) {
        missing += " rubricId";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.isMain == null) {
        missing += " isMain";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing date, priority, rubricId, id and isMain here cannot fail, because the checks
      // above ensure none is null.
      return new AutoValue_News(
          this.rubricTitle,
          this.textPreview,
          this.sourceUrl,
          this.title,
          this.url,
          this.imageFull,
          this.imageA,
          this.sourceName,
          this.imageC,
          this.imageB,
          this.imageD,
          this.date,
          this.priority,
          this.rubricId,
          this.id,
          this.isMain);
    }
  }

}
