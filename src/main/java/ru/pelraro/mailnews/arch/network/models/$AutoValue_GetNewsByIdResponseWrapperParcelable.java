/*
 * Holds a full news item as one immutable value: ids, title, text and preview, date, rubric, image
 * links, source, flags and counters, plus embedded galleries, photos, related news, videos,
 * infographics, a hot story and tags. Callers build it through the nested Builder. Its build()
 * rejects the object when any of the seven primitive-backed properties was never set, and
 * otherwise passes all twenty-nine values to a concrete subclass constructor. equals, hashCode and
 * toString read the fields in one shared order beginning with id, while the fields and the
 * constructor use another order beginning with rubricsTitle.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.EmbedGalleryParcelable;
import ru.pelraro.mailnews.arch.models.InfographicsNewsParcelable;
import ru.pelraro.mailnews.arch.models.NewsesPhotoParcelable;
import ru.pelraro.mailnews.arch.models.PlotParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.TagParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

// Value class for GetNewsByIdResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetNewsByIdResponseWrapperParcelable extends GetNewsByIdResponseWrapperParcelable {

  /**
   * Reference fields such as this one may be null. The seven primitive fields (comments, date, id,
   * priority, commentsCount, rubricsId, main) always hold a value, and build() only lets an object
   * through once all seven were set.
   */
  private final String rubricsTitle;
  private final boolean comments;
  private final List<PlotParcelable> storyNews;
  private final String sourceUrl;
  private final List<TagParcelable> tags;
  private final EmbedGalleryParcelable galleries;
  private final VideosNewsParcelable editorsVideo;
  /**
   * imageA to imageD are declared in the order A, C, B, D, and the constructor takes them in that
   * order too, while the getters, equals and toString use A, B, C, D. All four are String, so each
   * call must keep this order or the images swap silently.
   */
  private final String imageA;
  private final String imageC;
  private final String imageB;
  private final String imageD;
  /**
   * date and rubricsId are long values; they are hashed by folding their halves like id, and
   * build() requires both.
   */
  private final long date;
  private final List<VideosNewsParcelable> relatedVideos;
  private final long id;
  private final String textPreview;
  private final PlotParcelable hotStory;
  private final List<NewsesPhotoParcelable> photos;
  private final String title;
  private final String url;
  /**
   * hotNews and themeNews are both lists of RubricsPagesNewsParcelable, so the compiler cannot
   * tell one from the other when they are passed.
   */
  private final List<RubricsPagesNewsParcelable> hotNews;
  private final String imageFull;
  /**
   * priority and main are ints with no range check anywhere in this class; any int is stored and
   * compared as given.
   */
  private final int priority;
  private final String source;
  private final List<RubricsPagesNewsParcelable> themeNews;
  private final int commentsCount;
  private final InfographicsNewsParcelable infographics;
  private final long rubricsId;
  private final int main;
  private final String text;

  /**
   * Takes all twenty-nine values in field order and stores each as given. Many parameters share
   * the types String, long or int, so callers must match positions exactly; the compiler cannot
   * catch a swap among them.
   */
  $AutoValue_GetNewsByIdResponseWrapperParcelable(String rubricsTitle, boolean comments, List<PlotParcelable> storyNews, String sourceUrl, List<TagParcelable> tags, EmbedGalleryParcelable galleries, VideosNewsParcelable editorsVideo, String imageA, String imageC, String imageB, String imageD, long date, List<VideosNewsParcelable> relatedVideos, long id, String textPreview, PlotParcelable hotStory, List<NewsesPhotoParcelable> photos, String title, String url, List<RubricsPagesNewsParcelable> hotNews, String imageFull, int priority, String source, List<RubricsPagesNewsParcelable> themeNews, int commentsCount, InfographicsNewsParcelable infographics, long rubricsId, int main, String text) {
    this.rubricsTitle = rubricsTitle;
    this.comments = comments;
    this.storyNews = storyNews;
    this.sourceUrl = sourceUrl;
    this.tags = tags;
    this.galleries = galleries;
    this.editorsVideo = editorsVideo;
    this.imageA = imageA;
    this.imageC = imageC;
    this.imageB = imageB;
    this.imageD = imageD;
    this.date = date;
    this.relatedVideos = relatedVideos;
    this.id = id;
    this.textPreview = textPreview;
    this.hotStory = hotStory;
    this.photos = photos;
    this.title = title;
    this.url = url;
    this.hotNews = hotNews;
    this.imageFull = imageFull;
    this.priority = priority;
    this.source = source;
    this.themeNews = themeNews;
    this.commentsCount = commentsCount;
    this.infographics = infographics;
    this.rubricsId = rubricsId;
    this.main = main;
    this.text = text;
  }

  @Override
  public long getId() {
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
  public String getTextPreview() {
    return textPreview;
  }

  @Override
  public long getDate() {
    return date;
  }

  @Override
  public long getRubricsId() {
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

  @Override
  public String getSource() {
    return source;
  }

  @Override
  public String getSourceUrl() {
    return sourceUrl;
  }

  @Override
  public int getPriority() {
    return priority;
  }

  @Override
  public int getMain() {
    return main;
  }

  @Override
  public EmbedGalleryParcelable getGalleries() {
    return galleries;
  }

  @Override
  public List<NewsesPhotoParcelable> getPhotos() {
    return photos;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getHotNews() {
    return hotNews;
  }

  @Override
  public List<PlotParcelable> getStoryNews() {
    return storyNews;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getThemeNews() {
    return themeNews;
  }

  @Override
  public List<VideosNewsParcelable> getRelatedVideos() {
    return relatedVideos;
  }

  @Override
  public InfographicsNewsParcelable getInfographics() {
    return infographics;
  }

  @Override
  public VideosNewsParcelable getEditorsVideo() {
    return editorsVideo;
  }

  @Override
  public PlotParcelable getHotStory() {
    return hotStory;
  }

  @Override
  public int getCommentsCount() {
    return commentsCount;
  }

  @Override
  public boolean isComments() {
    return comments;
  }

  @Override
  public List<TagParcelable> getTags() {
    return tags;
  }

  @Override
  public String toString() {
    // Writes every field, including the full text, so the result can be long; null references
    // print as the text null and primitives as their numbers.
    return "GetNewsByIdResponseWrapperParcelable{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "text=" + text + ", "
        + "textPreview=" + textPreview + ", "
        + "date=" + date + ", "
        + "rubricsId=" + rubricsId + ", "
        + "rubricsTitle=" + rubricsTitle + ", "
        + "imageFull=" + imageFull + ", "
        + "imageA=" + imageA + ", "
        + "imageB=" + imageB + ", "
        + "imageC=" + imageC + ", "
        + "imageD=" + imageD + ", "
        + "url=" + url + ", "
        + "source=" + source + ", "
        + "sourceUrl=" + sourceUrl + ", "
        + "priority=" + priority + ", "
        + "main=" + main + ", "
        + "galleries=" + galleries + ", "
        + "photos=" + photos + ", "
        + "hotNews=" + hotNews + ", "
        + "storyNews=" + storyNews + ", "
        + "themeNews=" + themeNews + ", "
        + "relatedVideos=" + relatedVideos + ", "
        + "infographics=" + infographics + ", "
        + "editorsVideo=" + editorsVideo + ", "
        + "hotStory=" + hotStory + ", "
        + "commentsCount=" + commentsCount + ", "
        + "comments=" + comments + ", "
        + "tags=" + tags
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the parent type, so a null argument yields false.
    if (o instanceof GetNewsByIdResponseWrapperParcelable) {
      GetNewsByIdResponseWrapperParcelable that = (GetNewsByIdResponseWrapperParcelable) o;
      // Primitive fields are compared with ==, reference fields null-safely with equals. Because
      // id comes first, items with different ids fail before any string or list is compared.
      return this.id == that.getId()
          && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
          && (this.text == null ? that.getText() == null : this.text.equals(that.getText()))
          && (this.textPreview == null ? that.getTextPreview() == null : this.textPreview.equals(that.getTextPreview()))
          && this.date == that.getDate()
          && this.rubricsId == that.getRubricsId()
          && (this.rubricsTitle == null ? that.getRubricsTitle() == null : this.rubricsTitle.equals(that.getRubricsTitle()))
          && (this.imageFull == null ? that.getImageFull() == null : this.imageFull.equals(that.getImageFull()))
          && (this.imageA == null ? that.getImageA() == null : this.imageA.equals(that.getImageA()))
          && (this.imageB == null ? that.getImageB() == null : this.imageB.equals(that.getImageB()))
          && (this.imageC == null ? that.getImageC() == null : this.imageC.equals(that.getImageC()))
          && (this.imageD == null ? that.getImageD() == null : this.imageD.equals(that.getImageD()))
          && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()))
          && (this.source == null ? that.getSource() == null : this.source.equals(that.getSource()))
          && (this.sourceUrl == null ? that.getSourceUrl() == null : this.sourceUrl.equals(that.getSourceUrl()))
          && this.priority == that.getPriority()
          && this.main == that.getMain()
          && (this.galleries == null ? that.getGalleries() == null : this.galleries.equals(that.getGalleries()))
          && (this.photos == null ? that.getPhotos() == null : this.photos.equals(that.getPhotos()))
          && (this.hotNews == null ? that.getHotNews() == null : this.hotNews.equals(that.getHotNews()))
          && (this.storyNews == null ? that.getStoryNews() == null : this.storyNews.equals(that.getStoryNews()))
          && (this.themeNews == null ? that.getThemeNews() == null : this.themeNews.equals(that.getThemeNews()))
          && (this.relatedVideos == null ? that.getRelatedVideos() == null : this.relatedVideos.equals(that.getRelatedVideos()))
          && (this.infographics == null ? that.getInfographics() == null : this.infographics.equals(that.getInfographics()))
          && (this.editorsVideo == null ? that.getEditorsVideo() == null : this.editorsVideo.equals(that.getEditorsVideo()))
          && (this.hotStory == null ? that.getHotStory() == null : this.hotStory.equals(that.getHotStory()))
          && this.commentsCount == that.getCommentsCount()
          && this.comments == that.isComments()
          && (this.tags == null ? that.getTags() == null : this.tags.equals(that.getTags()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs twenty-nine rounds of multiplying by 1000003 and XORing in a field's hash, in exactly
    // the field order of equals, so equal objects hash alike; int overflow wraps.
    int h = 1;
    h *= 1000003;
    // A long is folded to an int by XORing its upper 32 bits into the lower ones, the same result
    // Long.hashCode gives. For id 5, the upper half is 0 and the result is 5. For id 4294967296,
    // the shift gives 1, 1 XOR 4294967296 is 4294967297, and the cast keeps 1.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : text.hashCode();
    h *= 1000003;
    h ^= (textPreview == null) ? 0 : textPreview.hashCode();
    h *= 1000003;
    h ^= (int) ((date >>> 32) ^ date);
    h *= 1000003;
    h ^= (int) ((rubricsId >>> 32) ^ rubricsId);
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
    h ^= (source == null) ? 0 : source.hashCode();
    h *= 1000003;
    h ^= (sourceUrl == null) ? 0 : sourceUrl.hashCode();
    h *= 1000003;
    // int fields are XORed in directly, so priority contributes its own value.
    h ^= priority;
    h *= 1000003;
    h ^= main;
    h *= 1000003;
    h ^= (galleries == null) ? 0 : galleries.hashCode();
    h *= 1000003;
    h ^= (photos == null) ? 0 : photos.hashCode();
    h *= 1000003;
    h ^= (hotNews == null) ? 0 : hotNews.hashCode();
    h *= 1000003;
    h ^= (storyNews == null) ? 0 : storyNews.hashCode();
    h *= 1000003;
    h ^= (themeNews == null) ? 0 : themeNews.hashCode();
    h *= 1000003;
    h ^= (relatedVideos == null) ? 0 : relatedVideos.hashCode();
    h *= 1000003;
    h ^= (infographics == null) ? 0 : infographics.hashCode();
    h *= 1000003;
    h ^= (editorsVideo == null) ? 0 : editorsVideo.hashCode();
    h *= 1000003;
    h ^= (hotStory == null) ? 0 : hotStory.hashCode();
    h *= 1000003;
    h ^= commentsCount;
    h *= 1000003;
    // The boolean contributes 1231 for true and 1237 for false, the same pair Boolean.hashCode
    // uses, so a false flag still changes h.
    h ^= comments ? 1231 : 1237;
    h *= 1000003;
    // A null list contributes 0 while an empty list contributes 1, the List hash of no elements;
    // the two also differ under equals.
    h ^= (tags == null) ? 0 : tags.hashCode();
    return h;
  }

  static final class Builder implements GetNewsByIdResponseWrapperParcelable.Builder {
    /**
     * The builder keeps id, date, rubricsId, priority, main, commentsCount and comments boxed, so
     * null can mark a property that was never set; build() relies on that to find missing values.
     */
    private Long id;
    private String title;
    private String text;
    private String textPreview;
    private Long date;
    private Long rubricsId;
    private String rubricsTitle;
    private String imageFull;
    private String imageA;
    private String imageB;
    private String imageC;
    private String imageD;
    private String url;
    private String source;
    private String sourceUrl;
    private Integer priority;
    private Integer main;
    private EmbedGalleryParcelable galleries;
    private List<NewsesPhotoParcelable> photos;
    private List<RubricsPagesNewsParcelable> hotNews;
    private List<PlotParcelable> storyNews;
    private List<RubricsPagesNewsParcelable> themeNews;
    private List<VideosNewsParcelable> relatedVideos;
    private InfographicsNewsParcelable infographics;
    private VideosNewsParcelable editorsVideo;
    private PlotParcelable hotStory;
    private Integer commentsCount;
    private Boolean comments;
    private List<TagParcelable> tags;

    Builder() {
    }

    /**
     * Copying from an instance autoboxes the seven primitive getters, so every required property
     * becomes non-null and build() on such a builder never reports them missing.
     */
    private Builder(GetNewsByIdResponseWrapperParcelable source) {
      this.id = source.getId();
      this.title = source.getTitle();
      this.text = source.getText();
      this.textPreview = source.getTextPreview();
      this.date = source.getDate();
      this.rubricsId = source.getRubricsId();
      this.rubricsTitle = source.getRubricsTitle();
      this.imageFull = source.getImageFull();
      this.imageA = source.getImageA();
      this.imageB = source.getImageB();
      this.imageC = source.getImageC();
      this.imageD = source.getImageD();
      this.url = source.getUrl();
      // The parameter named source shadows the field of the same name, so this.source names the
      // field and source.getSource() reads from the instance being copied.
      this.source = source.getSource();
      this.sourceUrl = source.getSourceUrl();
      this.priority = source.getPriority();
      this.main = source.getMain();
      this.galleries = source.getGalleries();
      this.photos = source.getPhotos();
      this.hotNews = source.getHotNews();
      this.storyNews = source.getStoryNews();
      this.themeNews = source.getThemeNews();
      this.relatedVideos = source.getRelatedVideos();
      this.infographics = source.getInfographics();
      this.editorsVideo = source.getEditorsVideo();
      this.hotStory = source.getHotStory();
      this.commentsCount = source.getCommentsCount();
      this.comments = source.isComments();
      this.tags = source.getTags();
    }

    /**
     * Takes a primitive long, so once this is called id can no longer be null in the builder; the
     * same holds for the setters of date, rubricsId, priority, main, commentsCount and comments.
     */
    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder id(long val) {
      this.id = val;
      return this;
    }

    /**
     * Reference setters accept null and build() does not check them, so title and the other
     * reference values may end up null.
     */
    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder title(String val) {
      this.title = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder text(String val) {
      this.text = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder textPreview(String val) {
      this.textPreview = val;
      return this;
    }

    /**
     * Any long counts as set, including 0, so a zero date passes build().
     */
    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder date(long val) {
      this.date = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder rubricsId(long val) {
      this.rubricsId = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder rubricsTitle(String val) {
      this.rubricsTitle = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder imageFull(String val) {
      this.imageFull = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder imageA(String val) {
      this.imageA = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder imageB(String val) {
      this.imageB = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder imageC(String val) {
      this.imageC = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder imageD(String val) {
      this.imageD = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder url(String val) {
      this.url = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder source(String val) {
      this.source = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder sourceUrl(String val) {
      this.sourceUrl = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder priority(int val) {
      this.priority = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder main(int val) {
      this.main = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder galleries(EmbedGalleryParcelable val) {
      this.galleries = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder photos(List<NewsesPhotoParcelable> val) {
      this.photos = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder hotNews(List<RubricsPagesNewsParcelable> val) {
      this.hotNews = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder storyNews(List<PlotParcelable> val) {
      this.storyNews = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder themeNews(List<RubricsPagesNewsParcelable> val) {
      this.themeNews = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder relatedVideos(List<VideosNewsParcelable> val) {
      this.relatedVideos = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder infographics(InfographicsNewsParcelable val) {
      this.infographics = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder editorsVideo(VideosNewsParcelable val) {
      this.editorsVideo = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder hotStory(PlotParcelable val) {
      this.hotStory = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder commentsCount(int val) {
      this.commentsCount = val;
      return this;
    }

    /**
     * comments and commentsCount are set independently; nothing here ties the flag to the count.
     */
    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder comments(boolean val) {
      this.comments = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable.Builder tags(List<TagParcelable> val) {
      this.tags = val;
      return this;
    }

    @Override
    public GetNewsByIdResponseWrapperParcelable build() {
      // Collects the name of each unset required property, each with a leading space, into one
      // string; if no name was added, nothing is missing. When only id and date were set, missing
      // becomes " rubricsId priority main commentsCount comments" and the exception reads "Missing
      // required properties: rubricsId priority main commentsCount comments".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.rubricsId == null) {
        missing += " rubricsId";
      }
      if (this.priority == null) {
        missing += " priority";
      }
      if (this.main == null) {
        missing += " main";
      }
      if (this.commentsCount == null) {
        missing += " commentsCount";
      }
      if (this.comments == null) {
        missing += " comments";
      }
      // All missing names are gathered before throwing, so one IllegalStateException reports every
      // absent property instead of only the first.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when the seven boxed values are non-null, so unboxing them for the primitive
      // constructor parameters cannot throw NullPointerException here. Arguments follow the
      // constructor's field order, with imageA, imageC, imageB, imageD in that sequence.
      return new AutoValue_GetNewsByIdResponseWrapperParcelable(this.rubricsTitle, this.comments, this.storyNews, this.sourceUrl, this.tags, this.galleries, this.editorsVideo, this.imageA, this.imageC, this.imageB, this.imageD, this.date, this.relatedVideos, this.id, this.textPreview, this.hotStory, this.photos, this.title, this.url, this.hotNews, this.imageFull, this.priority, this.source, this.themeNews, this.commentsCount, this.infographics, this.rubricsId, this.main, this.text);
    }
  }
}
