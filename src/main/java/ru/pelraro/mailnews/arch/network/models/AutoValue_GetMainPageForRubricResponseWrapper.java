/*
 * Holds the parsed response for a rubric's main page: an optional hot story, lists of hot stories,
 * hot news, sub-rubrics, videos and news, an informer, and the parent rubric's id and title.
 * Instances are built only through the nested Builder. Its hotNews and news setters reject null,
 * and build() refuses to finish until both are set, so those two fields are non-null in every
 * instance while the others may be null. The getters expose the fields under their JSON keys, and
 * equals and hashCode both work over all nine fields in the same order.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.HotStory;
import ru.pelraro.mailnews.arch.models.Informer;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.models.SubRubricPage;
import ru.pelraro.mailnews.arch.models.VideoNews;

/**
 * Immutable once built, since every field is final and set only in the constructor; the lists are
 * the same references handed to the builder, not copies.
 */
final class AutoValue_GetMainPageForRubricResponseWrapper extends GetMainPageForRubricResponseWrapper {

  private final HotStory hotStory;

  private final List<HotStory> hotStories;

  private final List<RubricPageNews> hotNews;

  private final List<SubRubricPage> rubrics;

  private final List<VideoNews> videos;

  private final List<RubricPageNews> news;

  private final Informer informer;

  private final Long parentRubricId;

  private final String parentRubricName;

  /**
   * Private, so in this class it is reached only from Builder.build(), which has already made sure
   * hotNews and news are non-null.
   */
  private AutoValue_GetMainPageForRubricResponseWrapper(
      @Nullable HotStory hotStory,
      @Nullable List<HotStory> hotStories,
      List<RubricPageNews> hotNews,
      @Nullable List<SubRubricPage> rubrics,
      @Nullable List<VideoNews> videos,
      List<RubricPageNews> news,
      @Nullable Informer informer,
      @Nullable Long parentRubricId,
      @Nullable String parentRubricName) {
    this.hotStory = hotStory;
    this.hotStories = hotStories;
    this.hotNews = hotNews;
    this.rubrics = rubrics;
    this.videos = videos;
    this.news = news;
    this.informer = informer;
    this.parentRubricId = parentRubricId;
    this.parentRubricName = parentRubricName;
  }

  @JsonProperty(value = "hot_story")
  @Nullable
  @Override
  public HotStory getHotStory() {
    return hotStory;
  }

  @JsonProperty(value = "hot_stories")
  @Nullable
  @Override
  public List<HotStory> getHotStories() {
    return hotStories;
  }

  @JsonProperty(value = "hot_news")
  @Override
  public List<RubricPageNews> getHotNews() {
    return hotNews;
  }

  @JsonProperty(value = "rubrics")
  @Nullable
  @Override
  public List<SubRubricPage> getRubrics() {
    return rubrics;
  }

  /**
   * The JSON key is the singular "video" even though the property is the list named videos.
   */
  @JsonProperty(value = "video")
  @Nullable
  @Override
  public List<VideoNews> getVideos() {
    return videos;
  }

  @JsonProperty(value = "news")
  @Override
  public List<RubricPageNews> getNews() {
    return news;
  }

  @JsonProperty(value = "informer")
  @Nullable
  @Override
  public Informer getInformer() {
    return informer;
  }

  @JsonProperty(value = "parent_rubric_id")
  @Nullable
  @Override
  public Long getParentRubricId() {
    return parentRubricId;
  }

  /**
   * The parent rubric's name is bound to the JSON key "parent_rubric_title".
   */
  @JsonProperty(value = "parent_rubric_title")
  @Nullable
  @Override
  public String getParentRubricName() {
    return parentRubricName;
  }

  @Override
  public String toString() {
    return "GetMainPageForRubricResponseWrapper{"
        + "hotStory=" + hotStory + ", "
        + "hotStories=" + hotStories + ", "
        + "hotNews=" + hotNews + ", "
        + "rubrics=" + rubrics + ", "
        + "videos=" + videos + ", "
        + "news=" + news + ", "
        + "informer=" + informer + ", "
        + "parentRubricId=" + parentRubricId + ", "
        + "parentRubricName=" + parentRubricName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GetMainPageForRubricResponseWrapper, not just this class, and reads the other
    // side through its getters, so another implementation holding equal values compares equal.
    if (o instanceof GetMainPageForRubricResponseWrapper) {
      GetMainPageForRubricResponseWrapper that = (GetMainPageForRubricResponseWrapper) o;
      // Nullable fields match when both sides are null; hotNews and news are dereferenced directly
      // because the builder never lets them be null here.
      return ((this.hotStory == null) ? (that.getHotStory() == null) : this.hotStory.equals(that.getHotStory()))
           && ((this.hotStories == null) ? (that.getHotStories() == null) : this.hotStories.equals(that.getHotStories()))
           && (this.hotNews.equals(that.getHotNews()))
           && ((this.rubrics == null) ? (that.getRubrics() == null) : this.rubrics.equals(that.getRubrics()))
           && ((this.videos == null) ? (that.getVideos() == null) : this.videos.equals(that.getVideos()))
           && (this.news.equals(that.getNews()))
           && ((this.informer == null) ? (that.getInformer() == null) : this.informer.equals(that.getInformer()))
           && ((this.parentRubricId == null) ? (that.getParentRubricId() == null) : this.parentRubricId.equals(that.getParentRubricId()))
           && ((this.parentRubricName == null) ? (that.getParentRubricName() == null) : this.parentRubricName.equals(that.getParentRubricName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field in declaration order by multiplying the running value by 1000003 and
    // then XORing in that field's hash, with null counting as 0; int overflow simply wraps. It
    // uses exactly the fields equals compares, so equal objects get equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (hotStory == null) ? 0 : this.hotStory.hashCode();
    h$ *= 1000003;
    h$ ^= (hotStories == null) ? 0 : this.hotStories.hashCode();
    h$ *= 1000003;
    h$ ^= this.hotNews.hashCode();
    h$ *= 1000003;
    h$ ^= (rubrics == null) ? 0 : this.rubrics.hashCode();
    h$ *= 1000003;
    h$ ^= (videos == null) ? 0 : this.videos.hashCode();
    h$ *= 1000003;
    h$ ^= this.news.hashCode();
    h$ *= 1000003;
    h$ ^= (informer == null) ? 0 : this.informer.hashCode();
    h$ *= 1000003;
    h$ ^= (parentRubricId == null) ? 0 : this.parentRubricId.hashCode();
    h$ *= 1000003;
    h$ ^= (parentRubricName == null) ? 0 : this.parentRubricName.hashCode();
    return h$;
  }

  /**
   * Collects property values before the immutable instance is created; each setter returns the
   * builder itself for chaining, and a setter may be called again to overwrite a value before
   * build().
   */
  static final class Builder implements GetMainPageForRubricResponseWrapper.Builder {
    private HotStory hotStory;
    private List<HotStory> hotStories;
    private List<RubricPageNews> hotNews;
    private List<SubRubricPage> rubrics;
    private List<VideoNews> videos;
    private List<RubricPageNews> news;
    private Informer informer;
    private Long parentRubricId;
    private String parentRubricName;
    Builder() {
    }
    @Override
    public GetMainPageForRubricResponseWrapper.Builder hotStory(@Nullable HotStory hotStory) {
      this.hotStory = hotStory;
      return this;
    }
    @Override
    public GetMainPageForRubricResponseWrapper.Builder hotStories(@Nullable List<HotStory> hotStories) {
      this.hotStories = hotStories;
      return this;
    }
    @Override
    public GetMainPageForRubricResponseWrapper.Builder hotNews(List<RubricPageNews> hotNews) {
      // Fails right away on null instead of leaving it to build(), so the stack trace points at
      // the setter that got the bad value.
      if (hotNews == null) {
        throw new NullPointerException("Null hotNews");
      }
      this.hotNews = hotNews;
      return this;
    }
    @Override
    public GetMainPageForRubricResponseWrapper.Builder rubrics(@Nullable List<SubRubricPage> rubrics) {
      this.rubrics = rubrics;
      return this;
    }
    @Override
    public GetMainPageForRubricResponseWrapper.Builder videos(@Nullable List<VideoNews> videos) {
      this.videos = videos;
      return this;
    }
    @Override
    public GetMainPageForRubricResponseWrapper.Builder news(List<RubricPageNews> news) {
      if (news == null) {
        throw new NullPointerException("Null news");
      }
      this.news = news;
      return this;
    }
    @Override
    public GetMainPageForRubricResponseWrapper.Builder informer(@Nullable Informer informer) {
      this.informer = informer;
      return this;
    }
    @Override
    public GetMainPageForRubricResponseWrapper.Builder parentRubricId(@Nullable Long parentRubricId) {
      this.parentRubricId = parentRubricId;
      return this;
    }
    @Override
    public GetMainPageForRubricResponseWrapper.Builder parentRubricName(@Nullable String parentRubricName) {
      this.parentRubricName = parentRubricName;
      return this;
    }
    @Override
    public GetMainPageForRubricResponseWrapper build() {
      // Appends a space-prefixed name for each required property still unset; with neither hotNews
      // nor news set, the message reads "Missing required properties: hotNews news".
      String missing = "";
      if (this.hotNews == null) {
        missing += " hotNews";
      }
      if (this.news == null) {
        missing += " news";
      }
      // Both required properties are checked before throwing, so one exception reports every
      // missing one.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Nullable properties whose setters were never called stay null in the built object.
      return new AutoValue_GetMainPageForRubricResponseWrapper(
          this.hotStory,
          this.hotStories,
          this.hotNews,
          this.rubrics,
          this.videos,
          this.news,
          this.informer,
          this.parentRubricId,
          this.parentRubricName);
    }
  }

}
