/*
 * Immutable front-page payload made of a required list of main categories and a required list of
 * hot news, plus six optional parts that may be null when absent: a featured hot story, galleries,
 * videos, infographics, a list of stories and an informer. The nested Builder enforces only the
 * two required lists, rejecting null for them at the setter and again in build(); the optional
 * setters store whatever they receive, null included. Getters map each field to its JSON name.
 * equals and hashCode treat a null optional part as equal only to another null, so two payloads
 * match when the same parts are present and equal.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.GalleryNews;
import ru.pelraro.mailnews.arch.models.HotStory;
import ru.pelraro.mailnews.arch.models.InfographicsNews;
import ru.pelraro.mailnews.arch.models.Informer;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.models.SubRubricPage;
import ru.pelraro.mailnews.arch.models.VideoNews;

final class AutoValue_GetDaysPictureResponseWrapper extends GetDaysPictureResponseWrapper {

  /**
   * May be null; equals and hashCode both check for null before dereferencing it.
   */
  private final HotStory hotStory;
  /**
   * Required like hotNews: build() throws unless both have been set.
   */
  private final List<SubRubricPage> categoriesMain;
  private final List<RubricPageNews> hotNews;
  private final List<GalleryNews> galleries;
  private final List<VideoNews> videos;
  private final List<InfographicsNews> infographics;
  private final List<HotStory> stories;
  private final Informer informer;

  private AutoValue_GetDaysPictureResponseWrapper(
      @Nullable
      final HotStory hotStory,
      final List<SubRubricPage> categoriesMain,
      final List<RubricPageNews> hotNews,
      @Nullable
      final List<GalleryNews> galleries,
      @Nullable
      final List<VideoNews> videos,
      @Nullable
      final List<InfographicsNews> infographics,
      @Nullable
      final List<HotStory> stories,
      @Nullable
      final Informer informer) {
    this.hotStory = hotStory;
    this.categoriesMain = categoriesMain;
    this.hotNews = hotNews;
    this.galleries = galleries;
    this.videos = videos;
    this.infographics = infographics;
    this.stories = stories;
    this.informer = informer;
  }

  @Override
  @JsonProperty("categories_main")
  public List<SubRubricPage> getCategoriesMain() {
    return categoriesMain;
  }

  @Override
  @JsonProperty("galleries")
  @Nullable
  public List<GalleryNews> getGalleries() {
    return galleries;
  }

  @Override
  @JsonProperty("hot_news")
  public List<RubricPageNews> getHotNews() {
    return hotNews;
  }

  @Override
  @JsonProperty("hot_story")
  @Nullable
  public HotStory getHotStory() {
    return hotStory;
  }

  @Override
  @JsonProperty("infographics")
  @Nullable
  public List<InfographicsNews> getInfographics() {
    return infographics;
  }

  @Override
  @JsonProperty("informer")
  @Nullable
  public Informer getInformer() {
    return informer;
  }

  @Override
  @JsonProperty("stories")
  @Nullable
  public List<HotStory> getStories() {
    return stories;
  }

  /**
   * The JSON name is the singular "video" even though the field holds a list.
   */
  @Override
  @JsonProperty("video")
  @Nullable
  public List<VideoNews> getVideos() {
    return videos;
  }

  @Override
  public String toString() {
    // Prints every field; an absent optional part shows as "null", because string concatenation
    // renders a null reference that way.
    return "GetDaysPictureResponseWrapper{"
        + "hotStory=" + hotStory + ", "
        + "categoriesMain=" + categoriesMain + ", "
        + "hotNews=" + hotNews + ", "
        + "galleries=" + galleries + ", "
        + "videos=" + videos + ", "
        + "infographics=" + infographics + ", "
        + "stories=" + stories + ", "
        + "informer=" + informer
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetDaysPictureResponseWrapper) {
      GetDaysPictureResponseWrapper that = (GetDaysPictureResponseWrapper) o;
      // Optional fields use a null-guarded comparison in which null matches only null and
      // otherwise the field's own equals decides; the two required lists are compared directly
      // because build() guarantees they are non-null.
      return (this.hotStory == null ? that.getHotStory() == null : this.hotStory.equals(that.getHotStory()))
          && this.categoriesMain.equals(that.getCategoriesMain())
          && this.hotNews.equals(that.getHotNews())
          && (this.galleries == null ? that.getGalleries() == null : this.galleries.equals(that.getGalleries()))
          && (this.videos == null ? that.getVideos() == null : this.videos.equals(that.getVideos()))
          && (this.infographics == null
              ? that.getInfographics() == null : this.infographics.equals(that.getInfographics()))
          && (this.stories == null ? that.getStories() == null : this.stories.equals(that.getStories()))
          && (this.informer == null ? that.getInformer() == null : this.informer.equals(that.getInformer()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same 1000003 multiply-and-XOR chain, with 0 used for a null optional field; a payload with
    // no hot story XORs in 0 at the first step, leaving h = 1000003 before categoriesMain is
    // folded in.
    int h = 1;
    h *= 1000003;
    h ^= (hotStory == null) ? 0 : this.hotStory.hashCode();
    h *= 1000003;
    h ^= this.categoriesMain.hashCode();
    h *= 1000003;
    h ^= this.hotNews.hashCode();
    h *= 1000003;
    h ^= (galleries == null) ? 0 : this.galleries.hashCode();
    h *= 1000003;
    h ^= (videos == null) ? 0 : this.videos.hashCode();
    h *= 1000003;
    h ^= (infographics == null) ? 0 : this.infographics.hashCode();
    h *= 1000003;
    h ^= (stories == null) ? 0 : this.stories.hashCode();
    h *= 1000003;
    h ^= (informer == null) ? 0 : this.informer.hashCode();
    return h;
  }

  static final class Builder implements GetDaysPictureResponseWrapper.Builder {
    private List<SubRubricPage> categoriesMain;
    private List<GalleryNews> galleries;
    private List<RubricPageNews> hotNews;
    private HotStory hotStory;
    private List<InfographicsNews> infographics;
    private Informer informer;
    private List<HotStory> stories;
    private List<VideoNews> videos;

    @Override
    public GetDaysPictureResponseWrapper build() {
      // Only the two required lists are checked; optional parts that were never set reach the
      // constructor as null. A fresh builder throws with " categoriesMain hotNews".
      String missing = "";
      if (this.categoriesMain == null) {
        missing += " categoriesMain";
      }
      if (this.hotNews == null) {
        missing += " hotNews";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetDaysPictureResponseWrapper(
          this.hotStory,
          this.categoriesMain,
          this.hotNews,
          this.galleries,
          this.videos,
          this.infographics,
          this.stories,
          this.informer);
    }

    @Override
    public GetDaysPictureResponseWrapper.Builder categoriesMain(
        final List<SubRubricPage> categoriesMain) {
      // Rejects null immediately; together with the check in build(), this keeps categoriesMain
      // non-null in every built instance.
      if (categoriesMain == null) {
        throw new NullPointerException("Null categoriesMain");
      }
      this.categoriesMain = categoriesMain;
      return this;
    }

    @Override
    public GetDaysPictureResponseWrapper.Builder galleries(
        @Nullable
        final List<GalleryNews> galleries) {
      // Optional: null is stored as given, so calling this with null after a non-null value clears
      // it.
      this.galleries = galleries;
      return this;
    }

    @Override
    public GetDaysPictureResponseWrapper.Builder hotNews(final List<RubricPageNews> hotNews) {
      if (hotNews == null) {
        throw new NullPointerException("Null hotNews");
      }
      this.hotNews = hotNews;
      return this;
    }

    @Override
    public GetDaysPictureResponseWrapper.Builder hotStory(
        @Nullable
        final HotStory hotStory) {
      this.hotStory = hotStory;
      return this;
    }

    /**
     * Accepts null like the other optional setters, which matches the null-tolerant handling of
     * infographics in equals and hashCode.
     */
    @Override
    public GetDaysPictureResponseWrapper.Builder infographics(
        final List<InfographicsNews> infographics) {
      this.infographics = infographics;
      return this;
    }

    /**
     * Null is stored unchanged and later comes back from getInformer() as null.
     */
    @Override
    public GetDaysPictureResponseWrapper.Builder informer(final Informer informer) {
      this.informer = informer;
      return this;
    }

    @Override
    public GetDaysPictureResponseWrapper.Builder stories(
        @Nullable
        final List<HotStory> stories) {
      this.stories = stories;
      return this;
    }

    @Override
    public GetDaysPictureResponseWrapper.Builder videos(
        @Nullable
        final List<VideoNews> videos) {
      this.videos = videos;
      return this;
    }
  }
}
