/*
 * Immutable search-result news item with twenty-two properties, each mapped to a JSON name by
 * @JsonProperty on its getter. The nested Builder collects values and rejects null at once for
 * required strings. Its build lists every unset required property in one IllegalStateException and
 * only then calls the private constructor. Seven properties may stay null: rubricsTitle,
 * photoCount, hls, flash, videoUrl, sourceUrl and source. equals, hashCode and toString walk the
 * fields in one fixed order and null-check only those seven.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_SearchNews extends SearchNews {

  /**
   * Optional, so null when the builder never set it. The NON_NULL rule on its getter leaves it out
   * of serialized JSON in that case.
   */
  private final String rubricsTitle;
  /**
   * Boxed Integer, so an absent photo count can stay null.
   */
  private final Integer photoCount;
  private final String hls;
  private final String flash;
  private final String videoUrl;
  private final String sourceUrl;
  /**
   * From here title, snippet, cType, url and textPreview are required strings and are never null
   * once built.
   */
  private final String title;
  private final String snippet;
  private final String cType;
  private final String url;
  private final String textPreview;
  private final String source;
  /**
   * date through priority are primitives, so they can never be null. The builder holds them boxed
   * only to detect whether they were set.
   */
  private final long date;
  private final int main;
  private final long rubricsId;
  private final long id;
  private final int priority;
  /**
   * All five image strings are required and are never null in a built instance.
   */
  private final String imageFull;
  private final String imageA;
  private final String imageC;
  private final String imageB;
  private final String imageD;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any SearchNews through its getters. Optional fields use a null-safe test,
    // so two nulls count as equal. Required fields call equals directly, which cannot throw
    // because build never lets them be null.
    if (o instanceof SearchNews) {
      SearchNews that = (SearchNews) o;
      return (this.rubricsTitle == null ? that.getRubricsTitle() == null : this.rubricsTitle.equals(that.getRubricsTitle()))
           && (this.photoCount == null ? that.getPhotoCount() == null : this.photoCount.equals(that.getPhotoCount()))
           && (this.hls == null ? that.getHls() == null : this.hls.equals(that.getHls()))
           && (this.flash == null ? that.getFlash() == null : this.flash.equals(that.getFlash()))
           && (this.videoUrl == null ? that.getVideoUrl() == null : this.videoUrl.equals(that.getVideoUrl()))
           && (this.sourceUrl == null ? that.getSourceUrl() == null : this.sourceUrl.equals(that.getSourceUrl()))
           && (this.title.equals(that.getTitle()))
           && (this.snippet.equals(that.getSnippet()))
           && (this.cType.equals(that.getcType()))
           && (this.url.equals(that.getUrl()))
           && (this.textPreview.equals(that.getTextPreview()))
           && (this.source == null ? that.getSource() == null : this.source.equals(that.getSource()))
           && (this.date == that.getDate())
           && (this.main == that.getMain())
           && (this.rubricsId == that.getRubricsId())
           && (this.id == that.getId())
           && (this.priority == that.getPriority())
           && (this.imageFull.equals(that.getImageFull()))
           && (this.imageA.equals(that.getImageA()))
           && (this.imageC.equals(that.getImageC()))
           && (this.imageB.equals(that.getImageB()))
           && (this.imageD.equals(that.getImageD()));
    }
    return false;
  }

  /**
   * NON_NULL drops a null rubric title from serialized output instead of writing it as null. Only
   * this getter carries the rule.
   */
  @Override
  @JsonInclude(value=JsonInclude.Include.NON_NULL)
  @JsonProperty("rubric_title")
  public String getRubricsTitle() {
    return rubricsTitle;
  }

  @Override
  @JsonProperty("photo_count")
  public Integer getPhotoCount() {
    return photoCount;
  }

  @Override
  @JsonProperty("hls")
  public String getHls() {
    return hls;
  }

  @Override
  @JsonProperty("flash")
  public String getFlash() {
    return flash;
  }

  @Override
  @JsonProperty("videoUrl")
  public String getVideoUrl() {
    return videoUrl;
  }

  @Override
  @JsonProperty("sourceUrl")
  public String getSourceUrl() {
    return sourceUrl;
  }

  @Override
  @JsonProperty("title")
  public String getTitle() {
    return title;
  }

  @Override
  @JsonProperty("snippet")
  public String getSnippet() {
    return snippet;
  }

  @Override
  @JsonProperty("ctype")
  public String getcType() {
    return cType;
  }

  @Override
  @JsonProperty("url")
  public String getUrl() {
    return url;
  }

  @Override
  @JsonProperty("textPreview")
  public String getTextPreview() {
    return textPreview;
  }

  @Override
  @JsonProperty("source")
  public String getSource() {
    return source;
  }

  @Override
  @JsonProperty("date")
  public long getDate() {
    return date;
  }

  /**
   * Exposed under the JSON name is_main. It is an int, not a boolean, so whatever value the caller
   * set is kept unchanged.
   */
  @Override
  @JsonProperty("is_main")
  public int getMain() {
    return main;
  }

  @Override
  @JsonProperty("rubric_id")
  public long getRubricsId() {
    return rubricsId;
  }

  @Override
  @JsonProperty("id")
  public long getId() {
    return id;
  }

  @Override
  @JsonProperty("priority")
  public int getPriority() {
    return priority;
  }

  @Override
  @JsonProperty("image_full")
  public String getImageFull() {
    return imageFull;
  }

  @Override
  @JsonProperty("image_A")
  public String getImageA() {
    return imageA;
  }

  @Override
  @JsonProperty("image_C")
  public String getImageC() {
    return imageC;
  }

  @Override
  @JsonProperty("image_B")
  public String getImageB() {
    return imageB;
  }

  @Override
  @JsonProperty("image_D")
  public String getImageD() {
    return imageD;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before mixing in each field, so the order of fields affects the
    // result, and a null optional field contributes 0. A new field must be added to equals and
    // hashCode alike so that equal objects keep equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (rubricsTitle == null) ? 0 : rubricsTitle.hashCode();
    h$ *= 1000003;
    h$ ^= (photoCount == null) ? 0 : photoCount.hashCode();
    h$ *= 1000003;
    h$ ^= (hls == null) ? 0 : hls.hashCode();
    h$ *= 1000003;
    h$ ^= (flash == null) ? 0 : flash.hashCode();
    h$ *= 1000003;
    h$ ^= (videoUrl == null) ? 0 : videoUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (sourceUrl == null) ? 0 : sourceUrl.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= snippet.hashCode();
    h$ *= 1000003;
    h$ ^= cType.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= textPreview.hashCode();
    h$ *= 1000003;
    h$ ^= (source == null) ? 0 : source.hashCode();
    h$ *= 1000003;
    // Long fields fold their high and low 32-bit halves together, as Long.hashCode does. For
    // example, a date of 1 gives (0 ^ 1) = 1.
    h$ ^= (int) ((date >>> 32) ^ date);
    h$ *= 1000003;
    // int fields such as main and priority are mixed in as they are.
    h$ ^= main;
    h$ *= 1000003;
    h$ ^= (int) ((rubricsId >>> 32) ^ rubricsId);
    h$ *= 1000003;
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= priority;
    h$ *= 1000003;
    h$ ^= imageFull.hashCode();
    h$ *= 1000003;
    h$ ^= imageA.hashCode();
    h$ *= 1000003;
    h$ ^= imageC.hashCode();
    h$ *= 1000003;
    h$ ^= imageB.hashCode();
    h$ *= 1000003;
    h$ ^= imageD.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SearchNews{"
        + "rubricsTitle=" + rubricsTitle + ", "
        + "photoCount=" + photoCount + ", "
        + "hls=" + hls + ", "
        + "flash=" + flash + ", "
        + "videoUrl=" + videoUrl + ", "
        + "sourceUrl=" + sourceUrl + ", "
        + "title=" + title + ", "
        + "snippet=" + snippet + ", "
        + "cType=" + cType + ", "
        + "url=" + url + ", "
        + "textPreview=" + textPreview + ", "
        + "source=" + source + ", "
        + "date=" + date + ", "
        + "main=" + main + ", "
        + "rubricsId=" + rubricsId + ", "
        + "id=" + id + ", "
        + "priority=" + priority + ", "
        + "imageFull=" + imageFull + ", "
        + "imageA=" + imageA + ", "
        + "imageC=" + imageC + ", "
        + "imageB=" + imageB + ", "
        + "imageD=" + imageD
        + "}";
  }

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * values.
   */
  private AutoValue_SearchNews(
      String rubricsTitle,
      Integer photoCount,
      String hls,
      String flash,
      String videoUrl,
      String sourceUrl,
      String title,
      String snippet,
      String cType,
      String url,
      String textPreview,
      String source,
      long date,
      int main,
      long rubricsId,
      long id,
      int priority,
      String imageFull,
      String imageA,
      String imageC,
      String imageB,
      String imageD) {
    this.rubricsTitle = rubricsTitle;
    this.photoCount = photoCount;
    this.hls = hls;
    this.flash = flash;
    this.videoUrl = videoUrl;
    this.sourceUrl = sourceUrl;
    this.title = title;
    this.snippet = snippet;
    this.cType = cType;
    this.url = url;
    this.textPreview = textPreview;
    this.source = source;
    this.date = date;
    this.main = main;
    this.rubricsId = rubricsId;
    this.id = id;
    this.priority = priority;
    this.imageFull = imageFull;
    this.imageA = imageA;
    this.imageC = imageC;
    this.imageB = imageB;
    this.imageD = imageD;
  }

  static final class Builder implements SearchNews.Builder {
    private String rubricsTitle;
    private Integer photoCount;
    private String hls;
    private String flash;
    private String videoUrl;
    private String sourceUrl;
    private String title;
    private String snippet;
    private String cType;
    private String url;
    private String textPreview;
    private String source;
    /**
     * Boxed so that null marks a primitive property never set. These are unboxed in build only
     * after the missing-property checks.
     */
    private Long date;
    private Integer main;
    private Long rubricsId;
    private Long id;
    private Integer priority;
    private String imageFull;
    private String imageA;
    private String imageC;
    private String imageB;
    private String imageD;
    @Override
    public SearchNews.Builder rubricsTitle(String rubricsTitle) {
      // Optional setter: null is accepted and overwrites any earlier value.
      this.rubricsTitle = rubricsTitle;
      return this;
    }
    @Override
    public SearchNews.Builder photoCount(Integer photoCount) {
      this.photoCount = photoCount;
      return this;
    }
    @Override
    public SearchNews.Builder hls(String hls) {
      this.hls = hls;
      return this;
    }
    @Override
    public SearchNews.Builder flash(String flash) {
      this.flash = flash;
      return this;
    }
    @Override
    public SearchNews.Builder videoUrl(String videoUrl) {
      this.videoUrl = videoUrl;
      return this;
    }
    @Override
    public SearchNews.Builder sourceUrl(String sourceUrl) {
      this.sourceUrl = sourceUrl;
      return this;
    }
    @Override
    public SearchNews.Builder title(String title) {
      // Required setters throw NullPointerException immediately, so a null never reaches build. A
      // required string can therefore be missing at build time only if its setter was never
      // called.
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public SearchNews.Builder snippet(String snippet) {
      if (snippet == null) {
        throw new NullPointerException("Null snippet");
      }
      this.snippet = snippet;
      return this;
    }
    @Override
    public SearchNews.Builder cType(String cType) {
      if (cType == null) {
        throw new NullPointerException("Null cType");
      }
      this.cType = cType;
      return this;
    }
    @Override
    public SearchNews.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public SearchNews.Builder textPreview(String textPreview) {
      if (textPreview == null) {
        throw new NullPointerException("Null textPreview");
      }
      this.textPreview = textPreview;
      return this;
    }
    @Override
    public SearchNews.Builder source(String source) {
      this.source = source;
      return this;
    }
    @Override
    public SearchNews.Builder date(long date) {
      // Primitive setters need no null check; the value is autoboxed into the Long field, which
      // marks date as set.
      this.date = date;
      return this;
    }
    @Override
    public SearchNews.Builder main(int main) {
      this.main = main;
      return this;
    }
    @Override
    public SearchNews.Builder rubricsId(long rubricsId) {
      this.rubricsId = rubricsId;
      return this;
    }
    @Override
    public SearchNews.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public SearchNews.Builder priority(int priority) {
      this.priority = priority;
      return this;
    }
    @Override
    public SearchNews.Builder imageFull(String imageFull) {
      if (imageFull == null) {
        throw new NullPointerException("Null imageFull");
      }
      this.imageFull = imageFull;
      return this;
    }
    @Override
    public SearchNews.Builder imageA(String imageA) {
      if (imageA == null) {
        throw new NullPointerException("Null imageA");
      }
      this.imageA = imageA;
      return this;
    }
    @Override
    public SearchNews.Builder imageC(String imageC) {
      if (imageC == null) {
        throw new NullPointerException("Null imageC");
      }
      this.imageC = imageC;
      return this;
    }
    @Override
    public SearchNews.Builder imageB(String imageB) {
      if (imageB == null) {
        throw new NullPointerException("Null imageB");
      }
      this.imageB = imageB;
      return this;
    }
    @Override
    public SearchNews.Builder imageD(String imageD) {
      if (imageD == null) {
        throw new NullPointerException("Null imageD");
      }
      this.imageD = imageD;
      return this;
    }
    @Override
    public SearchNews build() {
      // Gathers the name of every missing required property before failing, so one exception
      // reports them all. For example, a builder with every required property set except id and
      // imageD ends with missing = " id imageD", and the message reads "Missing required
      // properties: id imageD".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.snippet == null) {
        missing += " snippet";
      }
      if (this.cType == null) {
        missing += " cType";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.textPreview == null) {
        missing += " textPreview";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.main == null) {
        missing += " main";
      }
      if (this.rubricsId == null) {
        missing += " rubricsId";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.priority == null) {
        missing += " priority";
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
      // Optional properties are not checked, so any the caller skipped reach the constructor as
      // null.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed date, main, rubricsId, id and priority are unboxed here, and the checks above
      // ensure none is null. The builder keeps its values after build, so calling build again
      // yields an equal object.
      return new AutoValue_SearchNews(
          this.rubricsTitle,
          this.photoCount,
          this.hls,
          this.flash,
          this.videoUrl,
          this.sourceUrl,
          this.title,
          this.snippet,
          this.cType,
          this.url,
          this.textPreview,
          this.source,
          this.date,
          this.main,
          this.rubricsId,
          this.id,
          this.priority,
          this.imageFull,
          this.imageA,
          this.imageC,
          this.imageB,
          this.imageD);
    }
  }

}
