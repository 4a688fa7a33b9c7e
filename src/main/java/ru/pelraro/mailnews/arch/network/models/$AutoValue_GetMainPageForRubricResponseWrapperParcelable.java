/*
 * Holds the content of a rubric's main page: one hot story, lists of hot stories, hot news,
 * sub-rubrics, videos and news, and an informer, all read through the parent type's getters.
 * Callers fill the nested Builder with chained setters and call build(), which hands the seven
 * values to a concrete subclass constructor. equals, hashCode and toString read the fields in one
 * shared order that starts with informer, unlike the field and constructor order, which starts
 * with hotStory.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.InformerParcelable;
import ru.pelraro.mailnews.arch.models.PlotParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

// Value class for GetMainPageForRubricResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetMainPageForRubricResponseWrapperParcelable extends GetMainPageForRubricResponseWrapperParcelable {

  /**
   * hotStory is a single PlotParcelable while hotStories is a list of them; the two are stored and
   * compared separately.
   */
  private final PlotParcelable hotStory;
  private final List<PlotParcelable> hotStories;
  private final List<RubricsPagesNewsParcelable> hotNews;
  private final List<SubRubricsPageParcelable> rubrics;
  private final List<VideosNewsParcelable> videos;
  /**
   * news and hotNews share the element type RubricsPagesNewsParcelable, so the compiler cannot
   * catch one being passed where the other belongs.
   */
  private final List<RubricsPagesNewsParcelable> news;
  private final InformerParcelable informer;

  /**
   * Keeps each reference as passed; no argument is checked for null and no list is copied.
   */
  $AutoValue_GetMainPageForRubricResponseWrapperParcelable(PlotParcelable hotStory, List<PlotParcelable> hotStories, List<RubricsPagesNewsParcelable> hotNews, List<SubRubricsPageParcelable> rubrics, List<VideosNewsParcelable> videos, List<RubricsPagesNewsParcelable> news, InformerParcelable informer) {
    this.hotStory = hotStory;
    this.hotStories = hotStories;
    this.hotNews = hotNews;
    this.rubrics = rubrics;
    this.videos = videos;
    this.news = news;
    this.informer = informer;
  }

  @Override
  public InformerParcelable getInformer() {
    return informer;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getHotNews() {
    return hotNews;
  }

  @Override
  public PlotParcelable getHotStory() {
    return hotStory;
  }

  @Override
  public List<PlotParcelable> getHotStories() {
    return hotStories;
  }

  @Override
  public List<SubRubricsPageParcelable> getRubrics() {
    return rubrics;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getNews() {
    return news;
  }

  @Override
  public List<VideosNewsParcelable> getVideos() {
    return videos;
  }

  @Override
  public String toString() {
    // String concatenation turns a null field into the text null, so unset fields still print.
    return "GetMainPageForRubricResponseWrapperParcelable{"
        + "informer=" + informer + ", "
        + "hotNews=" + hotNews + ", "
        + "hotStory=" + hotStory + ", "
        + "hotStories=" + hotStories + ", "
        + "rubrics=" + rubrics + ", "
        + "news=" + news + ", "
        + "videos=" + videos
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetMainPageForRubricResponseWrapperParcelable) {
      GetMainPageForRubricResponseWrapperParcelable that = (GetMainPageForRubricResponseWrapperParcelable) o;
      // A field matches when both sides are null or when equals holds. The chain stops at the
      // first mismatch, so later lists are compared element by element only when every earlier
      // field already matched.
      return (this.informer == null ? that.getInformer() == null : this.informer.equals(that.getInformer()))
          && (this.hotNews == null ? that.getHotNews() == null : this.hotNews.equals(that.getHotNews()))
          && (this.hotStory == null ? that.getHotStory() == null : this.hotStory.equals(that.getHotStory()))
          && (this.hotStories == null ? that.getHotStories() == null : this.hotStories.equals(that.getHotStories()))
          && (this.rubrics == null ? that.getRubrics() == null : this.rubrics.equals(that.getRubrics()))
          && (this.news == null ? that.getNews() == null : this.news.equals(that.getNews()))
          && (this.videos == null ? that.getVideos() == null : this.videos.equals(that.getVideos()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs seven rounds of multiplying by 1000003 and XORing in the field's hash, or 0 for null,
    // in the order equals uses, so equal objects hash alike. With every field null, the result is
    // 1 multiplied by 1000003 seven times, wrapped to 32 bits.
    int h = 1;
    h *= 1000003;
    h ^= (informer == null) ? 0 : informer.hashCode();
    h *= 1000003;
    h ^= (hotNews == null) ? 0 : hotNews.hashCode();
    h *= 1000003;
    h ^= (hotStory == null) ? 0 : hotStory.hashCode();
    h *= 1000003;
    h ^= (hotStories == null) ? 0 : hotStories.hashCode();
    h *= 1000003;
    h ^= (rubrics == null) ? 0 : rubrics.hashCode();
    h *= 1000003;
    h ^= (news == null) ? 0 : news.hashCode();
    h *= 1000003;
    h ^= (videos == null) ? 0 : videos.hashCode();
    return h;
  }

  static final class Builder implements GetMainPageForRubricResponseWrapperParcelable.Builder {
    private InformerParcelable informer;
    private List<RubricsPagesNewsParcelable> hotNews;
    private PlotParcelable hotStory;
    private List<PlotParcelable> hotStories;
    private List<SubRubricsPageParcelable> rubrics;
    private List<RubricsPagesNewsParcelable> news;
    private List<VideosNewsParcelable> videos;

    Builder() {
    }

    /**
     * Fills the builder from an existing instance through its getters, so calling build() with no
     * further setter calls gives an equal object.
     */
    private Builder(GetMainPageForRubricResponseWrapperParcelable source) {
      this.informer = source.getInformer();
      this.hotNews = source.getHotNews();
      this.hotStory = source.getHotStory();
      this.hotStories = source.getHotStories();
      this.rubrics = source.getRubrics();
      this.news = source.getNews();
      this.videos = source.getVideos();
    }

    @Override
    public GetMainPageForRubricResponseWrapperParcelable.Builder informer(InformerParcelable val) {
      this.informer = val;
      return this;
    }

    @Override
    public GetMainPageForRubricResponseWrapperParcelable.Builder hotNews(List<RubricsPagesNewsParcelable> val) {
      this.hotNews = val;
      return this;
    }

    @Override
    public GetMainPageForRubricResponseWrapperParcelable.Builder hotStory(PlotParcelable val) {
      this.hotStory = val;
      return this;
    }

    @Override
    public GetMainPageForRubricResponseWrapperParcelable.Builder hotStories(List<PlotParcelable> val) {
      this.hotStories = val;
      return this;
    }

    @Override
    public GetMainPageForRubricResponseWrapperParcelable.Builder rubrics(List<SubRubricsPageParcelable> val) {
      this.rubrics = val;
      return this;
    }

    @Override
    public GetMainPageForRubricResponseWrapperParcelable.Builder news(List<RubricsPagesNewsParcelable> val) {
      this.news = val;
      return this;
    }

    @Override
    public GetMainPageForRubricResponseWrapperParcelable.Builder videos(List<VideosNewsParcelable> val) {
      this.videos = val;
      return this;
    }

    @Override
    public GetMainPageForRubricResponseWrapperParcelable build() {
      // Arguments follow the constructor's order (hotStory, hotStories, hotNews, rubrics, videos,
      // news, informer). hotNews and news have the same type, so swapping them would compile and
      // silently exchange the two lists. No field is required, so anything unset is null.
      return new AutoValue_GetMainPageForRubricResponseWrapperParcelable(this.hotStory, this.hotStories, this.hotNews, this.rubrics, this.videos, this.news, this.informer);
    }
  }
}
