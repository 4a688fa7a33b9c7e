/*
 * Holds one news item answer as an immutable value whose thirty properties are filled through the
 * nested Builder and then only read back. A caller creates a Builder, calls its setters in any
 * order, and calls build(). build() checks that every required property was set and then passes
 * all values to the private constructor. The getters carry @JsonProperty names, so Jackson maps
 * each property to its JSON key. equals, hashCode and toString cover all thirty fields, so two
 * instances with the same values compare equal and hash alike.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.EmbedGallery;
import ru.pelraro.mailnews.arch.models.HotStory;
import ru.pelraro.mailnews.arch.models.NewsPhoto;
import ru.pelraro.mailnews.arch.models.PartnerNewsContainer;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.models.TagParcelable;
import ru.pelraro.mailnews.arch.models.VideoNews;

/**
 * Implements the abstract GetNewsByIdResponseWrapper. Every field is final and set once in the
 * constructor, so an instance never changes after build() returns it.
 */
final class AutoValue_GetNewsByIdResponseWrapper extends GetNewsByIdResponseWrapper {

  private final String rubricsTitle;
  private final boolean hasComments;
  private final List<HotStory> storyNews;
  private final String sourceUrl;
  private final List<TagParcelable> tags;
  private final EmbedGallery galleries;
  private final VideoNews editorsVideo;
  private final String imageA;
  private final String imageC;
  private final String imageB;
  private final String imageD;
  /**
   * date, id and rubricsId are primitive longs. The Builder holds them as Long so it can tell
   * "never set" apart from a real zero.
   */
  private final long date;
  private final List<VideoNews> relatedVideos;
  private final long id;
  private final String textPreview;
  private final HotStory hotStory;
  private final List<NewsPhoto> photos;
  private final String title;
  private final String url;
  private final List<RubricPageNews> hotNews;
  private final String imageFull;
  private final int priority;
  private final String source;
  private final List<RubricPageNews> themeNews;
  private final int commentsCount;
  private final InfographicArticle infographics;
  private final long rubricsId;
  private final int main;
  private final String text;
  private final PartnerNewsContainer partnerNewsContainer;

  /**
   * Private, and called only from Builder.build() after its checks. The constructor does no checks
   * of its own and stores every reference as given. Lists are kept by reference, not copied.
   */
  private AutoValue_GetNewsByIdResponseWrapper(
      String rubricsTitle,
      boolean hasComments,
      @Nullable List<HotStory> storyNews,
      String sourceUrl,
      @Nullable List<TagParcelable> tags,
      @Nullable EmbedGallery galleries,
      @Nullable VideoNews editorsVideo,
      @Nullable String imageA,
      @Nullable String imageC,
      @Nullable String imageB,
      @Nullable String imageD,
      long date,
      @Nullable List<VideoNews> relatedVideos,
      long id,
      String textPreview,
      @Nullable HotStory hotStory,
      @Nullable List<NewsPhoto> photos,
      String title,
      String url,
      @Nullable List<RubricPageNews> hotNews,
      @Nullable String imageFull,
      int priority,
      String source,
      @Nullable List<RubricPageNews> themeNews,
      int commentsCount,
      @Nullable InfographicArticle infographics,
      long rubricsId,
      int main,
      String text,
      @Nullable PartnerNewsContainer partnerNewsContainer) {
    this.rubricsTitle = rubricsTitle;
    this.hasComments = hasComments;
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
    this.partnerNewsContainer = partnerNewsContainer;
  }

  @JsonProperty("rubric_title")
  @Override
  public String getRubricsTitle() {
    return rubricsTitle;
  }

  @JsonProperty("has_comments")
  @Override
  public boolean getHasComments() {
    return hasComments;
  }

  @JsonProperty("story_news")
  @Nullable
  @Override
  public List<HotStory> getStoryNews() {
    return storyNews;
  }

  /**
   * This key is written in camelCase, unlike the snake_case keys of most other getters, so it must
   * stay exactly as written to match the JSON.
   */
  @JsonProperty("sourceUrl")
  @Override
  public String getSourceUrl() {
    return sourceUrl;
  }

  @JsonProperty("tags")
  @Nullable
  @Override
  public List<TagParcelable> getTags() {
    return tags;
  }

  /**
   * The JSON key is the singular "gallery" while the property is galleries. It holds a single
   * EmbedGallery, not a list.
   */
  @JsonProperty("gallery")
  @Nullable
  @Override
  public EmbedGallery getGalleries() {
    return galleries;
  }

  @JsonProperty("editor_video")
  @Nullable
  @Override
  public VideoNews getEditorsVideo() {
    return editorsVideo;
  }

  @JsonProperty("image_A")
  @Nullable
  @Override
  public String getImageA() {
    return imageA;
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
   * Returned as the raw long stored at build time. No unit conversion happens here.
   */
  @JsonProperty("date")
  @Override
  public long getDate() {
    return date;
  }

  @JsonProperty("related_videos")
  @Nullable
  @Override
  public List<VideoNews> getRelatedVideos() {
    return relatedVideos;
  }

  @JsonProperty("id")
  @Override
  public long getId() {
    return id;
  }

  @JsonProperty("textPreview")
  @Override
  public String getTextPreview() {
    return textPreview;
  }

  @JsonProperty("hot_story")
  @Nullable
  @Override
  public HotStory getHotStory() {
    return hotStory;
  }

  /**
   * The JSON key "photo_list" feeds the photos property. It may be null when no list was set, so
   * callers must check before iterating.
   */
  @JsonProperty("photo_list")
  @Nullable
  @Override
  public List<NewsPhoto> getPhotos() {
    return photos;
  }

  @JsonProperty("title")
  @Override
  public String getTitle() {
    return title;
  }

  @JsonProperty("url")
  @Override
  public String getUrl() {
    return url;
  }

  @JsonProperty("hot_news")
  @Nullable
  @Override
  public List<RubricPageNews> getHotNews() {
    return hotNews;
  }

  @JsonProperty("image_full")
  @Nullable
  @Override
  public String getImageFull() {
    return imageFull;
  }

  @JsonProperty("priority")
  @Override
  public int getPriority() {
    return priority;
  }

  @JsonProperty("source")
  @Override
  public String getSource() {
    return source;
  }

  @JsonProperty("theme_news")
  @Nullable
  @Override
  public List<RubricPageNews> getThemeNews() {
    return themeNews;
  }

  @JsonProperty("comments_count")
  @Override
  public int getCommentsCount() {
    return commentsCount;
  }

  @JsonProperty("infographics")
  @Nullable
  @Override
  public InfographicArticle getInfographics() {
    return infographics;
  }

  @JsonProperty("rubric_id")
  @Override
  public long getRubricsId() {
    return rubricsId;
  }

  /**
   * The JSON key "is_main" maps to an int, not a boolean, so any integer value passes through
   * unchanged.
   */
  @JsonProperty("is_main")
  @Override
  public int getMain() {
    return main;
  }

  @JsonProperty("text")
  @Override
  public String getText() {
    return text;
  }

  /**
   * The short JSON key "rb" feeds partnerNewsContainer. It is nullable like the other optional
   * containers.
   */
  @JsonProperty("rb")
  @Nullable
  @Override
  public PartnerNewsContainer getPartnerNewsContainer() {
    return partnerNewsContainer;
  }

  /**
   * Lists every field by name in declaration order, including the full text. Unset nullable fields
   * print as "null".
   */
  @Override
  public String toString() {
    return "GetNewsByIdResponseWrapper{"
        + "rubricsTitle=" + rubricsTitle
        + ", hasComments=" + hasComments
        + ", storyNews=" + storyNews
        + ", sourceUrl=" + sourceUrl
        + ", tags=" + tags
        + ", galleries=" + galleries
        + ", editorsVideo=" + editorsVideo
        + ", imageA=" + imageA
        + ", imageC=" + imageC
        + ", imageB=" + imageB
        + ", imageD=" + imageD
        + ", date=" + date
        + ", relatedVideos=" + relatedVideos
        + ", id=" + id
        + ", textPreview=" + textPreview
        + ", hotStory=" + hotStory
        + ", photos=" + photos
        + ", title=" + title
        + ", url=" + url
        + ", hotNews=" + hotNews
        + ", imageFull=" + imageFull
        + ", priority=" + priority
        + ", source=" + source
        + ", themeNews=" + themeNews
        + ", commentsCount=" + commentsCount
        + ", infographics=" + infographics
        + ", rubricsId=" + rubricsId
        + ", main=" + main
        + ", text=" + text
        + ", partnerNewsContainer=" + partnerNewsContainer
        + "}";
  }

  /**
   * Two instances are equal when all thirty properties match. Primitives are compared with ==, and
   * references with equals.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut: the same object is equal to itself without comparing any fields.
    if (o == this) {
      return true;
    }
    // Accepts any GetNewsByIdResponseWrapper, not only this class, and reads the other side
    // through its getters. Another subclass with the same property values therefore compares
    // equal.
    if (o instanceof GetNewsByIdResponseWrapper) {
      GetNewsByIdResponseWrapper that = (GetNewsByIdResponseWrapper) o;
      // The && chain stops at the first mismatch. Nullable fields use a null-safe ternary: both
      // null counts as equal, and one null counts as unequal. Required fields call equals
      // directly, which relies on them being non-null.
      return ((this.rubricsTitle.equals(that.getRubricsTitle()))
           && (this.hasComments == that.getHasComments())
           && ((this.storyNews == null) ? (that.getStoryNews() == null) : this.storyNews.equals(that.getStoryNews()))
           && (this.sourceUrl.equals(that.getSourceUrl()))
           && ((this.tags == null) ? (that.getTags() == null) : this.tags.equals(that.getTags()))
           && ((this.galleries == null) ? (that.getGalleries() == null) : this.galleries.equals(that.getGalleries()))
           && ((this.editorsVideo == null) ? (that.getEditorsVideo() == null) : this.editorsVideo.equals(that.getEditorsVideo()))
           && ((this.imageA == null) ? (that.getImageA() == null) : this.imageA.equals(that.getImageA()))
           && ((this.imageC == null) ? (that.getImageC() == null) : this.imageC.equals(that.getImageC()))
           && ((this.imageB == null) ? (that.getImageB() == null) : this.imageB.equals(that.getImageB()))
           && ((this.imageD == null) ? (that.getImageD() == null) : this.imageD.equals(that.getImageD()))
           && (this.date == that.getDate())
           && ((this.relatedVideos == null) ? (that.getRelatedVideos() == null) : this.relatedVideos.equals(that.getRelatedVideos()))
           && (this.id == that.getId())
           && (this.textPreview.equals(that.getTextPreview()))
           && ((this.hotStory == null) ? (that.getHotStory() == null) : this.hotStory.equals(that.getHotStory()))
           && ((this.photos == null) ? (that.getPhotos() == null) : this.photos.equals(that.getPhotos()))
           && (this.title.equals(that.getTitle()))
           && (this.url.equals(that.getUrl()))
           && ((this.hotNews == null) ? (that.getHotNews() == null) : this.hotNews.equals(that.getHotNews()))
           && ((this.imageFull == null) ? (that.getImageFull() == null) : this.imageFull.equals(that.getImageFull()))
           && (this.priority == that.getPriority())
           && (this.source.equals(that.getSource()))
           && ((this.themeNews == null) ? (that.getThemeNews() == null) : this.themeNews.equals(that.getThemeNews()))
           && (this.commentsCount == that.getCommentsCount())
           && ((this.infographics == null) ? (that.getInfographics() == null) : this.infographics.equals(that.getInfographics()))
           && (this.rubricsId == that.getRubricsId())
           && (this.main == that.getMain())
           && (this.text.equals(that.getText()))
           && ((this.partnerNewsContainer == null) ? (that.getPartnerNewsContainer() == null) : this.partnerNewsContainer.equals(that.getPartnerNewsContainer())));
    }
    // Reached for null and for objects of any other type.
    return false;
  }

  /**
   * Folds all fields in the same order equals checks them. For each field it multiplies by 1000003
   * and then XORs in the field's hash, so the position of a field affects the result. Keeping
   * hashCode consistent with equals needs both methods to change together when a field is added.
   */
  @Override
  public int hashCode() {
    // Starting from 1 instead of 0 keeps the first multiply from wiping out the seed.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rubricsTitle.hashCode();
    h$ *= 1000003;
    // These are the values Boolean.hashCode uses: 1231 for true and 1237 for false.
    h$ ^= hasComments ? 1231 : 1237;
    h$ *= 1000003;
    // Null nullable fields add 0. That is still distinct from an empty list, whose hashCode is 1
    // under the List contract.
    h$ ^= (storyNews == null) ? 0 : storyNews.hashCode();
    h$ *= 1000003;
    h$ ^= sourceUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (tags == null) ? 0 : tags.hashCode();
    h$ *= 1000003;
    h$ ^= (galleries == null) ? 0 : galleries.hashCode();
    h$ *= 1000003;
    h$ ^= (editorsVideo == null) ? 0 : editorsVideo.hashCode();
    h$ *= 1000003;
    h$ ^= (imageA == null) ? 0 : imageA.hashCode();
    h$ *= 1000003;
    h$ ^= (imageC == null) ? 0 : imageC.hashCode();
    h$ *= 1000003;
    h$ ^= (imageB == null) ? 0 : imageB.hashCode();
    h$ *= 1000003;
    h$ ^= (imageD == null) ? 0 : imageD.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit date into 32 bits by XORing its high and low halves. For example, date
    // 0x100000002 gives high 1 XOR low 2 = 3, and date 5 gives 0 XOR 5 = 5.
    h$ ^= (int) ((date >>> 32) ^ date);
    h$ *= 1000003;
    h$ ^= (relatedVideos == null) ? 0 : relatedVideos.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= textPreview.hashCode();
    h$ *= 1000003;
    h$ ^= (hotStory == null) ? 0 : hotStory.hashCode();
    h$ *= 1000003;
    h$ ^= (photos == null) ? 0 : photos.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= (hotNews == null) ? 0 : hotNews.hashCode();
    h$ *= 1000003;
    h$ ^= (imageFull == null) ? 0 : imageFull.hashCode();
    h$ *= 1000003;
    // int fields are XORed in as they are, with no extra hashing.
    h$ ^= priority;
    h$ *= 1000003;
    h$ ^= source.hashCode();
    h$ *= 1000003;
    h$ ^= (themeNews == null) ? 0 : themeNews.hashCode();
    h$ *= 1000003;
    h$ ^= commentsCount;
    h$ *= 1000003;
    h$ ^= (infographics == null) ? 0 : infographics.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((rubricsId >>> 32) ^ rubricsId);
    h$ *= 1000003;
    h$ ^= main;
    h$ *= 1000003;
    h$ ^= text.hashCode();
    h$ *= 1000003;
    h$ ^= (partnerNewsContainer == null) ? 0 : partnerNewsContainer.hashCode();
    // Integer overflow during the multiplies is expected and harmless. The result only needs to be
    // equal for equal objects.
    return h$;
  }

  /**
   * Mutable builder that gathers property values before the immutable instance is made. It holds
   * no checks beyond rejecting null for required references, and build() can be called more than
   * once, each call making a new instance from the current values.
   */
  static final class Builder implements GetNewsByIdResponseWrapper.Builder {
    private String rubricsTitle;
    /**
     * Boxed Boolean, Long and Integer fields start as null, so build() can tell that a primitive
     * property was never set.
     */
    private Boolean hasComments;
    private List<HotStory> storyNews;
    private String sourceUrl;
    private List<TagParcelable> tags;
    private EmbedGallery galleries;
    private VideoNews editorsVideo;
    private String imageA;
    private String imageC;
    private String imageB;
    private String imageD;
    private Long date;
    private List<VideoNews> relatedVideos;
    private Long id;
    private String textPreview;
    private HotStory hotStory;
    private List<NewsPhoto> photos;
    private String title;
    private String url;
    private List<RubricPageNews> hotNews;
    private String imageFull;
    private Integer priority;
    private String source;
    private List<RubricPageNews> themeNews;
    private Integer commentsCount;
    private InfographicArticle infographics;
    private Long rubricsId;
    private Integer main;
    private String text;
    private PartnerNewsContainer partnerNewsContainer;
    /**
     * Package-private, so only code in this package can start a Builder.
     */
    Builder() {
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder rubricsTitle(String rubricsTitle) {
      if (rubricsTitle == null) {
        throw new NullPointerException("Null rubricsTitle");
      }
      this.rubricsTitle = rubricsTitle;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder hasComments(boolean hasComments) {
      // Autoboxes the primitive argument. After this call hasComments is non-null, and build()
      // counts it as set even when the value is false.
      this.hasComments = hasComments;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder storyNews(@Nullable List<HotStory> storyNews) {
      // Optional setters accept null. Calling one again with null clears a value set earlier.
      this.storyNews = storyNews;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder sourceUrl(String sourceUrl) {
      if (sourceUrl == null) {
        throw new NullPointerException("Null sourceUrl");
      }
      this.sourceUrl = sourceUrl;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder tags(@Nullable List<TagParcelable> tags) {
      this.tags = tags;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder galleries(@Nullable EmbedGallery galleries) {
      this.galleries = galleries;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder editorsVideo(@Nullable VideoNews editorsVideo) {
      this.editorsVideo = editorsVideo;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder imageA(@Nullable String imageA) {
      this.imageA = imageA;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder imageC(@Nullable String imageC) {
      this.imageC = imageC;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder imageB(@Nullable String imageB) {
      this.imageB = imageB;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder imageD(@Nullable String imageD) {
      this.imageD = imageD;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder date(long date) {
      // Setting 0 still counts as set, because the boxed Long becomes non-null. Only a date that
      // was never set makes build() fail.
      this.date = date;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder relatedVideos(@Nullable List<VideoNews> relatedVideos) {
      this.relatedVideos = relatedVideos;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder textPreview(String textPreview) {
      if (textPreview == null) {
        throw new NullPointerException("Null textPreview");
      }
      this.textPreview = textPreview;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder hotStory(@Nullable HotStory hotStory) {
      this.hotStory = hotStory;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder photos(@Nullable List<NewsPhoto> photos) {
      this.photos = photos;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder hotNews(@Nullable List<RubricPageNews> hotNews) {
      this.hotNews = hotNews;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder imageFull(@Nullable String imageFull) {
      this.imageFull = imageFull;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder priority(int priority) {
      // priority, commentsCount and main are boxed Integers here. Any int, including negatives, is
      // accepted without a range check.
      this.priority = priority;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder source(String source) {
      if (source == null) {
        throw new NullPointerException("Null source");
      }
      this.source = source;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder themeNews(@Nullable List<RubricPageNews> themeNews) {
      this.themeNews = themeNews;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder commentsCount(int commentsCount) {
      this.commentsCount = commentsCount;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder infographics(@Nullable InfographicArticle infographics) {
      this.infographics = infographics;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder rubricsId(long rubricsId) {
      this.rubricsId = rubricsId;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder main(int main) {
      this.main = main;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder text(String text) {
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }
    @Override
    public GetNewsByIdResponseWrapper.Builder partnerNewsContainer(@Nullable PartnerNewsContainer partnerNewsContainer) {
      // The last optional setter. No optional property takes part in the missing-property check in
      // build().
      this.partnerNewsContainer = partnerNewsContainer;
      return this;
    }
    /**
     * Checks the 14 required properties and throws if any is unset. Otherwise it builds the
     * instance. The optional properties may stay null.
     */
    @Override
    public GetNewsByIdResponseWrapper build() {
      // Collects the name of each unset required property, each preceded by a space, in a fixed
      // order.
      String missing = "";
      if (this.rubricsTitle == null) {
        missing += " rubricsTitle";
      }
      if (this.hasComments == null) {
        missing += " hasComments";
      }
      if (this.sourceUrl == null) {
        missing += " sourceUrl";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.textPreview == null) {
        missing += " textPreview";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.priority == null) {
        missing += " priority";
      }
      if (this.source == null) {
        missing += " source";
      }
      if (this.commentsCount == null) {
        missing += " commentsCount";
      }
      if (this.rubricsId == null) {
        missing += " rubricsId";
      }
      if (this.main == null) {
        missing += " main";
      }
      if (this.text == null) {
        missing += " text";
      }
      // One message names every absent property at once. For example, if only title and url are
      // unset, the message is "Missing required properties: title url".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed required values are unboxed into the constructor's primitive parameters here.
      // This cannot throw, because the checks above already ruled out null. The argument order
      // must match the constructor's parameter order exactly, since several adjacent parameters
      // share a type.
      return new AutoValue_GetNewsByIdResponseWrapper(
          this.rubricsTitle,
          this.hasComments,
          this.storyNews,
          this.sourceUrl,
          this.tags,
          this.galleries,
          this.editorsVideo,
          this.imageA,
          this.imageC,
          this.imageB,
          this.imageD,
          this.date,
          this.relatedVideos,
          this.id,
          this.textPreview,
          this.hotStory,
          this.photos,
          this.title,
          this.url,
          this.hotNews,
          this.imageFull,
          this.priority,
          this.source,
          this.themeNews,
          this.commentsCount,
          this.infographics,
          this.rubricsId,
          this.main,
          this.text,
          this.partnerNewsContainer);
    }
  }

}
