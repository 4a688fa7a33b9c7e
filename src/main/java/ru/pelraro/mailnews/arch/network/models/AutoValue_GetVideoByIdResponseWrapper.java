/*
 * Holds the immutable result of a single-video lookup. It has twenty properties: the video's text,
 * links, stream addresses, a full image and four lettered images, a date, ids, and three lists of
 * related or hot items. Values enter only through the nested Builder, whose setters reject null
 * and whose build() refuses to run until every property is set, so no field of a built instance is
 * null. The getters carry the JSON key names Jackson uses when writing the object. equals and
 * hashCode compare all twenty values, and toString prints them under the abstract type's name.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.models.VideoNews;

/**
 * Final, so no subclass can change how these values are stored or compared, and the private
 * constructor below is reached only from Builder.build().
 */
final class AutoValue_GetVideoByIdResponseWrapper extends GetVideoByIdResponseWrapper {

  /**
   * Every field is final and assigned once in the constructor. Because build() checks all twenty
   * for null first, none is ever null here, which is why equals and hashCode use them with no null
   * guards.
   */
  private final String rubricsTitle;

  private final String sourceUrl;

  private final String videoUrl;

  private final String description;

  private final String title;

  private final String url;

  /**
   * List fields keep the exact reference handed to the builder and nothing here copies or wraps
   * them. A caller that later changes that list also changes what the getter returns and what
   * equals and hashCode see.
   */
  private final List<RubricPageNews> hotNews;

  private final String flash;

  private final String hls;

  private final String imageFull;

  private final String imageA;

  private final String source;

  private final String imageC;

  private final String imageB;

  private final String imageD;

  /**
   * Boxed Long so the builder can tell "not set" (null) apart from any real value, zero included.
   */
  private final Long date;

  private final List<VideoNews> relatedVideos;

  private final Long rubricsId;

  private final Long id;

  private final List<RubricPageNews> relatedNews;

  /**
   * The JSON key differs from the getter name: serialization writes this value as rubric_title,
   * not rubricsTitle.
   */
  @Override
  @JsonProperty("rubric_title")
  public String getRubricsTitle() {
    return rubricsTitle;
  }

  @Override
  @JsonProperty("sourceUrl")
  public String getSourceUrl() {
    return sourceUrl;
  }

  @Override
  @JsonProperty("videoUrl")
  public String getVideoUrl() {
    return videoUrl;
  }

  @Override
  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  @Override
  @JsonProperty("title")
  public String getTitle() {
    return title;
  }

  @Override
  @JsonProperty("url")
  public String getUrl() {
    return url;
  }

  @Override
  @JsonProperty("hot_news")
  public List<RubricPageNews> getHotNews() {
    return hotNews;
  }

  @Override
  @JsonProperty("flash")
  public String getFlash() {
    return flash;
  }

  @Override
  @JsonProperty("hls")
  public String getHls() {
    return hls;
  }

  @Override
  @JsonProperty("image_full")
  public String getImageFull() {
    return imageFull;
  }

  /**
   * The lettered image getters map to keys image_A through image_D with an uppercase letter, and
   * Jackson matches property names case-sensitively by default.
   */
  @Override
  @JsonProperty("image_A")
  public String getImageA() {
    return imageA;
  }

  @Override
  @JsonProperty("source")
  public String getSource() {
    return source;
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
  @JsonProperty("date")
  public Long getDate() {
    return date;
  }

  /**
   * Related videos are VideoNews items, while hot_news and related_news both hold RubricPageNews.
   */
  @Override
  @JsonProperty("related_videos")
  public List<VideoNews> getRelatedVideos() {
    return relatedVideos;
  }

  /**
   * As with rubric_title, the key rubric_id lacks the s that the getter name carries.
   */
  @Override
  @JsonProperty("rubric_id")
  public Long getRubricsId() {
    return rubricsId;
  }

  @Override
  @JsonProperty("id")
  public Long getId() {
    return id;
  }

  @Override
  @JsonProperty("related_news")
  public List<RubricPageNews> getRelatedNews() {
    return relatedNews;
  }

  /**
   * Concatenates every field in declaration order under the abstract type's name, so log output
   * does not show this concrete class. Lists print through their own toString.
   */
  @Override
  public String toString() {
    return "GetVideoByIdResponseWrapper{"
        + "rubricsTitle=" + rubricsTitle + ", "
        + "sourceUrl=" + sourceUrl + ", "
        + "videoUrl=" + videoUrl + ", "
        + "description=" + description + ", "
        + "title=" + title + ", "
        + "url=" + url + ", "
        + "hotNews=" + hotNews + ", "
        + "flash=" + flash + ", "
        + "hls=" + hls + ", "
        + "imageFull=" + imageFull + ", "
        + "imageA=" + imageA + ", "
        + "source=" + source + ", "
        + "imageC=" + imageC + ", "
        + "imageB=" + imageB + ", "
        + "imageD=" + imageD + ", "
        + "date=" + date + ", "
        + "relatedVideos=" + relatedVideos + ", "
        + "rubricsId=" + rubricsId + ", "
        + "id=" + id + ", "
        + "relatedNews=" + relatedNews
        + "}";
  }

  /**
   * Equality is by value over all twenty properties against any GetVideoByIdResponseWrapper, read
   * through the other object's getters, so a different implementation holding equal values
   * compares equal.
   */
  @Override
  public boolean equals(Object o) {
    // Same-reference shortcut skips the twenty comparisons when an object is compared with itself.
    if (o == this) {
      return true;
    }
    if (o instanceof GetVideoByIdResponseWrapper) {
      GetVideoByIdResponseWrapper that = (GetVideoByIdResponseWrapper) o;
      // The && chain stops at the first mismatch. This side needs no null guard because build()
      // never lets a field be null, and a null from the other object's getter just makes the
      // comparison false.
      return this.rubricsTitle.equals(that.getRubricsTitle())
          && this.sourceUrl.equals(that.getSourceUrl())
          && this.videoUrl.equals(that.getVideoUrl())
          && this.description.equals(that.getDescription())
          && this.title.equals(that.getTitle())
          && this.url.equals(that.getUrl())
          && this.hotNews.equals(that.getHotNews())
          && this.flash.equals(that.getFlash())
          && this.hls.equals(that.getHls())
          && this.imageFull.equals(that.getImageFull())
          && this.imageA.equals(that.getImageA())
          && this.source.equals(that.getSource())
          && this.imageC.equals(that.getImageC())
          && this.imageB.equals(that.getImageB())
          && this.imageD.equals(that.getImageD())
          && this.date.equals(that.getDate())
          && this.relatedVideos.equals(that.getRelatedVideos())
          && this.rubricsId.equals(that.getRubricsId())
          && this.id.equals(that.getId())
          && this.relatedNews.equals(that.getRelatedNews());
    }
    // Also reached when o is null, since instanceof is false for null.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash, with int overflow simply wrapping. Field order affects the result, and
    // hashCode stays consistent with equals because both cover the same twenty fields.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rubricsTitle.hashCode();
    h$ *= 1000003;
    h$ ^= sourceUrl.hashCode();
    h$ *= 1000003;
    h$ ^= videoUrl.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= hotNews.hashCode();
    h$ *= 1000003;
    h$ ^= flash.hashCode();
    h$ *= 1000003;
    h$ ^= hls.hashCode();
    h$ *= 1000003;
    h$ ^= imageFull.hashCode();
    h$ *= 1000003;
    h$ ^= imageA.hashCode();
    h$ *= 1000003;
    h$ ^= source.hashCode();
    h$ *= 1000003;
    h$ ^= imageC.hashCode();
    h$ *= 1000003;
    h$ ^= imageB.hashCode();
    h$ *= 1000003;
    h$ ^= imageD.hashCode();
    h$ *= 1000003;
    h$ ^= date.hashCode();
    h$ *= 1000003;
    h$ ^= relatedVideos.hashCode();
    h$ *= 1000003;
    h$ ^= rubricsId.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= relatedNews.hashCode();
    return h$;
  }

  /**
   * Private, so an instance can only come from Builder.build(), which has already checked every
   * argument for null. The constructor itself only assigns.
   */
  private AutoValue_GetVideoByIdResponseWrapper(
      String rubricsTitle,
      String sourceUrl,
      String videoUrl,
      String description,
      String title,
      String url,
      List<RubricPageNews> hotNews,
      String flash,
      String hls,
      String imageFull,
      String imageA,
      String source,
      String imageC,
      String imageB,
      String imageD,
      Long date,
      List<VideoNews> relatedVideos,
      Long rubricsId,
      Long id,
      List<RubricPageNews> relatedNews) {
    this.rubricsTitle = rubricsTitle;
    this.sourceUrl = sourceUrl;
    this.videoUrl = videoUrl;
    this.description = description;
    this.title = title;
    this.url = url;
    this.hotNews = hotNews;
    this.flash = flash;
    this.hls = hls;
    this.imageFull = imageFull;
    this.imageA = imageA;
    this.source = source;
    this.imageC = imageC;
    this.imageB = imageB;
    this.imageD = imageD;
    this.date = date;
    this.relatedVideos = relatedVideos;
    this.rubricsId = rubricsId;
    this.id = id;
    this.relatedNews = relatedNews;
  }

  /**
   * Mutable accumulator for the twenty properties with no synchronization. Each setter validates
   * and stores one value and returns this for chaining, and build() turns the collected values
   * into an immutable wrapper.
   */
  static final class Builder implements GetVideoByIdResponseWrapper.Builder {
    /**
     * All start as null, meaning "not set yet", and build() relies on that to list what is
     * missing.
     */
    private String rubricsTitle;
    private String sourceUrl;
    private String videoUrl;
    private String description;
    private String title;
    private String url;
    private List<RubricPageNews> hotNews;
    private String flash;
    private String hls;
    private String imageFull;
    private String imageA;
    private String source;
    private String imageC;
    private String imageB;
    private String imageD;
    private Long date;
    private List<VideoNews> relatedVideos;
    private Long rubricsId;
    private Long id;
    private List<RubricPageNews> relatedNews;
    /**
     * Package-private, so only code in this package can create a builder directly.
     */
    Builder() {
    }
    /**
     * Each setter rejects null at once with a NullPointerException naming the property, so the
     * error surfaces at the call that caused it rather than later in build(). Calling a setter
     * again overwrites the earlier value, and once set a property can never go back to null.
     */
    @Override
    public GetVideoByIdResponseWrapper.Builder rubricsTitle(String rubricsTitle) {
      if (rubricsTitle == null) {
        throw new NullPointerException("Null rubricsTitle");
      }
      this.rubricsTitle = rubricsTitle;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder sourceUrl(String sourceUrl) {
      if (sourceUrl == null) {
        throw new NullPointerException("Null sourceUrl");
      }
      this.sourceUrl = sourceUrl;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder videoUrl(String videoUrl) {
      if (videoUrl == null) {
        throw new NullPointerException("Null videoUrl");
      }
      this.videoUrl = videoUrl;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    /**
     * Stores the caller's list reference as is; later changes to that list show through the built
     * object.
     */
    @Override
    public GetVideoByIdResponseWrapper.Builder hotNews(List<RubricPageNews> hotNews) {
      if (hotNews == null) {
        throw new NullPointerException("Null hotNews");
      }
      this.hotNews = hotNews;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder flash(String flash) {
      if (flash == null) {
        throw new NullPointerException("Null flash");
      }
      this.flash = flash;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder hls(String hls) {
      if (hls == null) {
        throw new NullPointerException("Null hls");
      }
      this.hls = hls;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder imageFull(String imageFull) {
      if (imageFull == null) {
        throw new NullPointerException("Null imageFull");
      }
      this.imageFull = imageFull;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder imageA(String imageA) {
      if (imageA == null) {
        throw new NullPointerException("Null imageA");
      }
      this.imageA = imageA;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder source(String source) {
      if (source == null) {
        throw new NullPointerException("Null source");
      }
      this.source = source;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder imageC(String imageC) {
      if (imageC == null) {
        throw new NullPointerException("Null imageC");
      }
      this.imageC = imageC;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder imageB(String imageB) {
      if (imageB == null) {
        throw new NullPointerException("Null imageB");
      }
      this.imageB = imageB;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder imageD(String imageD) {
      if (imageD == null) {
        throw new NullPointerException("Null imageD");
      }
      this.imageD = imageD;
      return this;
    }
    /**
     * Zero or a negative value is accepted like any other; only null is refused.
     */
    @Override
    public GetVideoByIdResponseWrapper.Builder date(Long date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder relatedVideos(List<VideoNews> relatedVideos) {
      if (relatedVideos == null) {
        throw new NullPointerException("Null relatedVideos");
      }
      this.relatedVideos = relatedVideos;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder rubricsId(Long rubricsId) {
      if (rubricsId == null) {
        throw new NullPointerException("Null rubricsId");
      }
      this.rubricsId = rubricsId;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public GetVideoByIdResponseWrapper.Builder relatedNews(List<RubricPageNews> relatedNews) {
      if (relatedNews == null) {
        throw new NullPointerException("Null relatedNews");
      }
      this.relatedNews = relatedNews;
      return this;
    }
    /**
     * Collects the name of every unset property into one message instead of failing at the first,
     * so a single exception shows all gaps. For example, a builder with only id and title set
     * fails with "Missing required properties: rubricsTitle sourceUrl videoUrl description url
     * hotNews flash hls imageFull imageA source imageC imageB imageD date relatedVideos rubricsId
     * relatedNews".
     */
    @Override
    public GetVideoByIdResponseWrapper build() {
      String missing = "";
      if (this.rubricsTitle == null) {
        missing += " rubricsTitle";
      }
      if (this.sourceUrl == null) {
        missing += " sourceUrl";
      }
      if (this.videoUrl == null) {
        missing += " videoUrl";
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
      if (this.hotNews == null) {
        missing += " hotNews";
      }
      if (this.flash == null) {
        missing += " flash";
      }
      if (this.hls == null) {
        missing += " hls";
      }
      if (this.imageFull == null) {
        missing += " imageFull";
      }
      if (this.imageA == null) {
        missing += " imageA";
      }
      if (this.source == null) {
        missing += " source";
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
      if (this.date == null) {
        missing += " date";
      }
      if (this.relatedVideos == null) {
        missing += " relatedVideos";
      }
      if (this.rubricsId == null) {
        missing += " rubricsId";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.relatedNews == null) {
        missing += " relatedNews";
      }
      // An empty string means every check passed. Each appended name starts with a space, which
      // supplies the separator after the colon.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // build() does not reset the builder. Calling it again yields another instance equal to the
      // first, and setters used afterwards do not affect instances already built.
      return new AutoValue_GetVideoByIdResponseWrapper(
          this.rubricsTitle,
          this.sourceUrl,
          this.videoUrl,
          this.description,
          this.title,
          this.url,
          this.hotNews,
          this.flash,
          this.hls,
          this.imageFull,
          this.imageA,
          this.source,
          this.imageC,
          this.imageB,
          this.imageD,
          this.date,
          this.relatedVideos,
          this.rubricsId,
          this.id,
          this.relatedNews);
    }
  }

}
