/*
 * Holds a single video item as twenty required properties: id, date and rubricsId as Long, text
 * and media locations as String, and three lists for related news, related videos and hot news.
 * The constructor null-checks every argument, so each getter returns a non-null value. equals,
 * hashCode and toString all walk the properties in the same order, starting with id and ending
 * with hotNews. The nested Builder gathers values through chainable setters that reject null
 * immediately, and build() reports every unset property at once before passing them to the
 * AutoValue_GetVideoByIdResponseWrapperParselable constructor.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

// Value class for GetVideoByIdResponseWrapperParselable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetVideoByIdResponseWrapperParselable extends GetVideoByIdResponseWrapperParselable {

  /**
   * Fields are declared in the constructor's parameter order, which differs from the getter order;
   * only the constructor and build() depend on that order.
   */
  private final String rubricsTitle;
  private final String sourceUrl;
  private final String videoUrl;
  private final String description;
  private final String title;
  private final String url;
  /**
   * hotNews and relatedNews share the element type RubricsPagesNewsParcelable, so swapping them in
   * a constructor call still compiles.
   */
  private final List<RubricsPagesNewsParcelable> hotNews;
  private final String flash;
  private final String hls;
  private final String imageFull;
  private final String imageA;
  private final String source;
  private final String imageC;
  private final String imageB;
  private final String imageD;
  /**
   * date, rubricsId and id are boxed Long, but the constructor refuses null, so unboxing a getter
   * result never meets null.
   */
  private final Long date;
  private final List<VideosNewsParcelable> relatedVideos;
  private final Long rubricsId;
  private final Long id;
  private final List<RubricsPagesNewsParcelable> relatedNews;

  /**
   * Checks run and fields are set one at a time in parameter order, so the first null argument
   * stops construction with a message naming that parameter; e.g. a null title with all earlier
   * arguments non-null yields "Null title". Lists are stored by reference, not copied.
   */
  $AutoValue_GetVideoByIdResponseWrapperParselable(String rubricsTitle, String sourceUrl, String videoUrl, String description, String title, String url, List<RubricsPagesNewsParcelable> hotNews, String flash, String hls, String imageFull, String imageA, String source, String imageC, String imageB, String imageD, Long date, List<VideosNewsParcelable> relatedVideos, Long rubricsId, Long id, List<RubricsPagesNewsParcelable> relatedNews) {
    if (rubricsTitle == null) {
      throw new NullPointerException("Null rubricsTitle");
    }
    this.rubricsTitle = rubricsTitle;
    if (sourceUrl == null) {
      throw new NullPointerException("Null sourceUrl");
    }
    this.sourceUrl = sourceUrl;
    if (videoUrl == null) {
      throw new NullPointerException("Null videoUrl");
    }
    this.videoUrl = videoUrl;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (hotNews == null) {
      throw new NullPointerException("Null hotNews");
    }
    this.hotNews = hotNews;
    if (flash == null) {
      throw new NullPointerException("Null flash");
    }
    this.flash = flash;
    if (hls == null) {
      throw new NullPointerException("Null hls");
    }
    this.hls = hls;
    if (imageFull == null) {
      throw new NullPointerException("Null imageFull");
    }
    this.imageFull = imageFull;
    if (imageA == null) {
      throw new NullPointerException("Null imageA");
    }
    this.imageA = imageA;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    if (imageC == null) {
      throw new NullPointerException("Null imageC");
    }
    this.imageC = imageC;
    if (imageB == null) {
      throw new NullPointerException("Null imageB");
    }
    this.imageB = imageB;
    if (imageD == null) {
      throw new NullPointerException("Null imageD");
    }
    this.imageD = imageD;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (relatedVideos == null) {
      throw new NullPointerException("Null relatedVideos");
    }
    this.relatedVideos = relatedVideos;
    if (rubricsId == null) {
      throw new NullPointerException("Null rubricsId");
    }
    this.rubricsId = rubricsId;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (relatedNews == null) {
      throw new NullPointerException("Null relatedNews");
    }
    this.relatedNews = relatedNews;
  }

  /**
   * Getters return the stored references directly; list results are the same objects the
   * constructor received, so mutating them changes this value's equals and hashCode results.
   */
  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getVideoUrl() {
    return videoUrl;
  }

  @Override
  public String getTitle() {
    return title;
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
  public String getSource() {
    return source;
  }

  @Override
  public String getSourceUrl() {
    return sourceUrl;
  }

  @Override
  public String getFlash() {
    return flash;
  }

  @Override
  public String getHls() {
    return hls;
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
  public Long getRubricsId() {
    return rubricsId;
  }

  @Override
  public String getRubricsTitle() {
    return rubricsTitle;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getRelatedNews() {
    return relatedNews;
  }

  @Override
  public List<VideosNewsParcelable> getRelatedVideos() {
    return relatedVideos;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getHotNews() {
    return hotNews;
  }

  @Override
  public String toString() {
    // Prints id first and hotNews last, following getter order rather than field order; lists
    // appear through their own toString.
    return "GetVideoByIdResponseWrapperParselable{"
        + "id=" + id + ", "
        + "url=" + url + ", "
        + "videoUrl=" + videoUrl + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "date=" + date + ", "
        + "source=" + source + ", "
        + "sourceUrl=" + sourceUrl + ", "
        + "flash=" + flash + ", "
        + "hls=" + hls + ", "
        + "imageFull=" + imageFull + ", "
        + "imageA=" + imageA + ", "
        + "imageB=" + imageB + ", "
        + "imageC=" + imageC + ", "
        + "imageD=" + imageD + ", "
        + "rubricsId=" + rubricsId + ", "
        + "rubricsTitle=" + rubricsTitle + ", "
        + "relatedNews=" + relatedNews + ", "
        + "relatedVideos=" + relatedVideos + ", "
        + "hotNews=" + hotNews
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GetVideoByIdResponseWrapperParselable and compares through its getters; the &&
    // chain stops at the first differing property. Lists compare element by element in order, so
    // the same items in a different order are unequal.
    if (o instanceof GetVideoByIdResponseWrapperParselable) {
      GetVideoByIdResponseWrapperParselable that = (GetVideoByIdResponseWrapperParselable) o;
      return this.id.equals(that.getId())
          && this.url.equals(that.getUrl())
          && this.videoUrl.equals(that.getVideoUrl())
          && this.title.equals(that.getTitle())
          && this.description.equals(that.getDescription())
          && this.date.equals(that.getDate())
          && this.source.equals(that.getSource())
          && this.sourceUrl.equals(that.getSourceUrl())
          && this.flash.equals(that.getFlash())
          && this.hls.equals(that.getHls())
          && this.imageFull.equals(that.getImageFull())
          && this.imageA.equals(that.getImageA())
          && this.imageB.equals(that.getImageB())
          && this.imageC.equals(that.getImageC())
          && this.imageD.equals(that.getImageD())
          && this.rubricsId.equals(that.getRubricsId())
          && this.rubricsTitle.equals(that.getRubricsTitle())
          && this.relatedNews.equals(that.getRelatedNews())
          && this.relatedVideos.equals(that.getRelatedVideos())
          && this.hotNews.equals(that.getHotNews());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next property's hash, in
    // the same order as equals, with int overflow wrapping. E.g. an id of 5L hashes to 5, giving
    // 1000003 ^ 5 = 1000006; the next multiply, 1000006 * 1000003 = 1000009000018, wraps to
    // -718379950 before url.hashCode() is XORed in.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= videoUrl.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= source.hashCode();
    h *= 1000003;
    h ^= sourceUrl.hashCode();
    h *= 1000003;
    h ^= flash.hashCode();
    h *= 1000003;
    h ^= hls.hashCode();
    h *= 1000003;
    h ^= imageFull.hashCode();
    h *= 1000003;
    h ^= imageA.hashCode();
    h *= 1000003;
    h ^= imageB.hashCode();
    h *= 1000003;
    h ^= imageC.hashCode();
    h *= 1000003;
    h ^= imageD.hashCode();
    h *= 1000003;
    h ^= rubricsId.hashCode();
    h *= 1000003;
    h ^= rubricsTitle.hashCode();
    h *= 1000003;
    h ^= relatedNews.hashCode();
    h *= 1000003;
    h ^= relatedVideos.hashCode();
    h *= 1000003;
    h ^= hotNews.hashCode();
    return h;
  }

  /**
   * Builder fields start null; boxed Long types let null mean "not set yet" until build() checks
   * them.
   */
  static final class Builder implements GetVideoByIdResponseWrapperParselable.Builder {
    private Long id;
    private String url;
    private String videoUrl;
    private String title;
    private String description;
    private Long date;
    private String source;
    private String sourceUrl;
    private String flash;
    private String hls;
    private String imageFull;
    private String imageA;
    private String imageB;
    private String imageC;
    private String imageD;
    private Long rubricsId;
    private String rubricsTitle;
    private List<RubricsPagesNewsParcelable> relatedNews;
    private List<VideosNewsParcelable> relatedVideos;
    private List<RubricsPagesNewsParcelable> hotNews;

    /**
     * Starts with all twenty properties unset; each one must be set before build() succeeds.
     */
    Builder() {
    }

    /**
     * Copies every property from an existing instance, so a builder made this way passes build()
     * without any setter call and can change just a few values.
     */
    private Builder(GetVideoByIdResponseWrapperParselable source) {
      this.id = source.getId();
      this.url = source.getUrl();
      this.videoUrl = source.getVideoUrl();
      this.title = source.getTitle();
      this.description = source.getDescription();
      this.date = source.getDate();
      this.source = source.getSource();
      this.sourceUrl = source.getSourceUrl();
      this.flash = source.getFlash();
      this.hls = source.getHls();
      this.imageFull = source.getImageFull();
      this.imageA = source.getImageA();
      this.imageB = source.getImageB();
      this.imageC = source.getImageC();
      this.imageD = source.getImageD();
      this.rubricsId = source.getRubricsId();
      this.rubricsTitle = source.getRubricsTitle();
      this.relatedNews = source.getRelatedNews();
      this.relatedVideos = source.getRelatedVideos();
      this.hotNews = source.getHotNews();
    }

    /**
     * Each setter rejects null at once with an exception naming the property, so a builder never
     * holds an explicitly set null; calling a setter again replaces the earlier value, and
     * returning this lets calls chain.
     */
    @Override
    public GetVideoByIdResponseWrapperParselable.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder videoUrl(String videoUrl) {
      if (videoUrl == null) {
        throw new NullPointerException("Null videoUrl");
      }
      this.videoUrl = videoUrl;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder date(Long date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder source(String source) {
      if (source == null) {
        throw new NullPointerException("Null source");
      }
      this.source = source;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder sourceUrl(String sourceUrl) {
      if (sourceUrl == null) {
        throw new NullPointerException("Null sourceUrl");
      }
      this.sourceUrl = sourceUrl;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder flash(String flash) {
      if (flash == null) {
        throw new NullPointerException("Null flash");
      }
      this.flash = flash;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder hls(String hls) {
      if (hls == null) {
        throw new NullPointerException("Null hls");
      }
      this.hls = hls;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder imageFull(String imageFull) {
      if (imageFull == null) {
        throw new NullPointerException("Null imageFull");
      }
      this.imageFull = imageFull;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder imageA(String imageA) {
      if (imageA == null) {
        throw new NullPointerException("Null imageA");
      }
      this.imageA = imageA;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder imageB(String imageB) {
      if (imageB == null) {
        throw new NullPointerException("Null imageB");
      }
      this.imageB = imageB;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder imageC(String imageC) {
      if (imageC == null) {
        throw new NullPointerException("Null imageC");
      }
      this.imageC = imageC;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder imageD(String imageD) {
      if (imageD == null) {
        throw new NullPointerException("Null imageD");
      }
      this.imageD = imageD;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder rubricsId(Long rubricsId) {
      if (rubricsId == null) {
        throw new NullPointerException("Null rubricsId");
      }
      this.rubricsId = rubricsId;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder rubricsTitle(String rubricsTitle) {
      if (rubricsTitle == null) {
        throw new NullPointerException("Null rubricsTitle");
      }
      this.rubricsTitle = rubricsTitle;
      return this;
    }

    /**
     * relatedNews and hotNews take the same list type; passing a list to the wrong setter compiles
     * and only shows in the resulting value.
     */
    @Override
    public GetVideoByIdResponseWrapperParselable.Builder relatedNews(List<RubricsPagesNewsParcelable> relatedNews) {
      if (relatedNews == null) {
        throw new NullPointerException("Null relatedNews");
      }
      this.relatedNews = relatedNews;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder relatedVideos(List<VideosNewsParcelable> relatedVideos) {
      if (relatedVideos == null) {
        throw new NullPointerException("Null relatedVideos");
      }
      this.relatedVideos = relatedVideos;
      return this;
    }

    @Override
    public GetVideoByIdResponseWrapperParselable.Builder hotNews(List<RubricsPagesNewsParcelable> hotNews) {
      if (hotNews == null) {
        throw new NullPointerException("Null hotNews");
      }
      this.hotNews = hotNews;
      return this;
    }

    /**
     * Because every setter already rejects null, a property is missing here only if its setter was
     * never called on a builder from the no-argument constructor.
     */
    @Override
    public GetVideoByIdResponseWrapperParselable build() {
      // Collects the names of all unset properties before failing, so one exception lists every
      // gap; e.g. with only id and url unset the message is "Missing required properties: id url",
      // the leading space of each name serving as the separator.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.videoUrl == null) {
        missing += " videoUrl";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.source == null) {
        missing += " source";
      }
      if (this.sourceUrl == null) {
        missing += " sourceUrl";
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
      if (this.imageB == null) {
        missing += " imageB";
      }
      if (this.imageC == null) {
        missing += " imageC";
      }
      if (this.imageD == null) {
        missing += " imageD";
      }
      if (this.rubricsId == null) {
        missing += " rubricsId";
      }
      if (this.rubricsTitle == null) {
        missing += " rubricsTitle";
      }
      if (this.relatedNews == null) {
        missing += " relatedNews";
      }
      if (this.relatedVideos == null) {
        missing += " relatedVideos";
      }
      if (this.hotNews == null) {
        missing += " hotNews";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order, not the builder's field order; most
      // are String, so an ordering mistake compiles and silently swaps values.
      return new AutoValue_GetVideoByIdResponseWrapperParselable(this.rubricsTitle, this.sourceUrl, this.videoUrl, this.description, this.title, this.url, this.hotNews, this.flash, this.hls, this.imageFull, this.imageA, this.source, this.imageC, this.imageB, this.imageD, this.date, this.relatedVideos, this.rubricsId, this.id, this.relatedNews);
    }
  }
}
