/*
 * Holds the content of the main page: a hot story, an informer, and lists of main categories, hot
 * news, galleries, videos, infographics and stories, all immutable and read through the parent
 * type's getters. The nested Builder collects the eight values through chained setters, and
 * build() passes them to a concrete subclass constructor whose parameter order starts with
 * hotStory. equals, hashCode and toString share another order that starts with informer and ends
 * with hotStory; because equals and hashCode cover the same eight fields, equal objects hash
 * alike.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.GalleriesNewsParcelable;
import ru.pelraro.mailnews.arch.models.InfographicsNewsParcelable;
import ru.pelraro.mailnews.arch.models.InformerParcelable;
import ru.pelraro.mailnews.arch.models.PlotParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

// Value class for GetMainPageResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetMainPageResponseWrapperParcelable extends GetMainPageResponseWrapperParcelable {

  /**
   * hotStory is a single plot while stories is a list of plots; both are kept and compared as
   * separate values.
   */
  private final PlotParcelable hotStory;
  private final List<SubRubricsPageParcelable> categoriesMain;
  private final List<RubricsPagesNewsParcelable> hotNews;
  private final List<GalleriesNewsParcelable> galleries;
  private final List<VideosNewsParcelable> videos;
  private final List<InfographicsNewsParcelable> infographics;
  /**
   * Every field is a reference type and none is checked, so any of them may be null after build().
   */
  private final List<PlotParcelable> stories;
  private final InformerParcelable informer;

  /**
   * Stores the eight arguments as given; the six lists are kept as the caller's references, not
   * copies.
   */
  $AutoValue_GetMainPageResponseWrapperParcelable(PlotParcelable hotStory, List<SubRubricsPageParcelable> categoriesMain, List<RubricsPagesNewsParcelable> hotNews, List<GalleriesNewsParcelable> galleries, List<VideosNewsParcelable> videos, List<InfographicsNewsParcelable> infographics, List<PlotParcelable> stories, InformerParcelable informer) {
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
  public InformerParcelable getInformer() {
    return informer;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getHotNews() {
    return hotNews;
  }

  @Override
  public List<SubRubricsPageParcelable> getCategoriesMain() {
    return categoriesMain;
  }

  @Override
  public List<VideosNewsParcelable> getVideos() {
    return videos;
  }

  @Override
  public List<GalleriesNewsParcelable> getGalleries() {
    return galleries;
  }

  @Override
  public List<InfographicsNewsParcelable> getInfographics() {
    return infographics;
  }

  @Override
  public List<PlotParcelable> getStories() {
    return stories;
  }

  @Override
  public PlotParcelable getHotStory() {
    return hotStory;
  }

  @Override
  public String toString() {
    // A null field prints as the text null, since string concatenation converts it that way.
    return "GetMainPageResponseWrapperParcelable{"
        + "informer=" + informer + ", "
        + "hotNews=" + hotNews + ", "
        + "categoriesMain=" + categoriesMain + ", "
        + "videos=" + videos + ", "
        + "galleries=" + galleries + ", "
        + "infographics=" + infographics + ", "
        + "stories=" + stories + ", "
        + "hotStory=" + hotStory
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetMainPageResponseWrapperParcelable) {
      GetMainPageResponseWrapperParcelable that = (GetMainPageResponseWrapperParcelable) o;
      // All eight fields must match, null against null or by equals. The other object's values are
      // read through its getters, so any object of the parent type can be compared.
      return (this.informer == null ? that.getInformer() == null : this.informer.equals(that.getInformer()))
          && (this.hotNews == null ? that.getHotNews() == null : this.hotNews.equals(that.getHotNews()))
          && (this.categoriesMain == null ? that.getCategoriesMain() == null : this.categoriesMain.equals(that.getCategoriesMain()))
          && (this.videos == null ? that.getVideos() == null : this.videos.equals(that.getVideos()))
          && (this.galleries == null ? that.getGalleries() == null : this.galleries.equals(that.getGalleries()))
          && (this.infographics == null ? that.getInfographics() == null : this.infographics.equals(that.getInfographics()))
          && (this.stories == null ? that.getStories() == null : this.stories.equals(that.getStories()))
          && (this.hotStory == null ? that.getHotStory() == null : this.hotStory.equals(that.getHotStory()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, in the order equals uses, h is multiplied by 1000003 and then XORed with the
    // field's hash, or 0 when null. Reordering these lines changes the hash values but still keeps
    // equal objects hashing alike, as long as every field is still included.
    int h = 1;
    h *= 1000003;
    h ^= (informer == null) ? 0 : informer.hashCode();
    h *= 1000003;
    h ^= (hotNews == null) ? 0 : hotNews.hashCode();
    h *= 1000003;
    h ^= (categoriesMain == null) ? 0 : categoriesMain.hashCode();
    h *= 1000003;
    h ^= (videos == null) ? 0 : videos.hashCode();
    h *= 1000003;
    h ^= (galleries == null) ? 0 : galleries.hashCode();
    h *= 1000003;
    h ^= (infographics == null) ? 0 : infographics.hashCode();
    h *= 1000003;
    h ^= (stories == null) ? 0 : stories.hashCode();
    h *= 1000003;
    h ^= (hotStory == null) ? 0 : hotStory.hashCode();
    return h;
  }

  static final class Builder implements GetMainPageResponseWrapperParcelable.Builder {
    private InformerParcelable informer;
    private List<RubricsPagesNewsParcelable> hotNews;
    private List<SubRubricsPageParcelable> categoriesMain;
    private List<VideosNewsParcelable> videos;
    private List<GalleriesNewsParcelable> galleries;
    private List<InfographicsNewsParcelable> infographics;
    private List<PlotParcelable> stories;
    private PlotParcelable hotStory;

    Builder() {
    }

    /**
     * Copies all eight values out of an existing instance through its getters; a builder made this
     * way and built unchanged yields an object equal to the source.
     */
    private Builder(GetMainPageResponseWrapperParcelable source) {
      this.informer = source.getInformer();
      this.hotNews = source.getHotNews();
      this.categoriesMain = source.getCategoriesMain();
      this.videos = source.getVideos();
      this.galleries = source.getGalleries();
      this.infographics = source.getInfographics();
      this.stories = source.getStories();
      this.hotStory = source.getHotStory();
    }

    @Override
    public GetMainPageResponseWrapperParcelable.Builder informer(InformerParcelable val) {
      this.informer = val;
      return this;
    }

    @Override
    public GetMainPageResponseWrapperParcelable.Builder hotNews(List<RubricsPagesNewsParcelable> val) {
      this.hotNews = val;
      return this;
    }

    @Override
    public GetMainPageResponseWrapperParcelable.Builder categoriesMain(List<SubRubricsPageParcelable> val) {
      this.categoriesMain = val;
      return this;
    }

    @Override
    public GetMainPageResponseWrapperParcelable.Builder videos(List<VideosNewsParcelable> val) {
      this.videos = val;
      return this;
    }

    @Override
    public GetMainPageResponseWrapperParcelable.Builder galleries(List<GalleriesNewsParcelable> val) {
      this.galleries = val;
      return this;
    }

    @Override
    public GetMainPageResponseWrapperParcelable.Builder infographics(List<InfographicsNewsParcelable> val) {
      this.infographics = val;
      return this;
    }

    @Override
    public GetMainPageResponseWrapperParcelable.Builder stories(List<PlotParcelable> val) {
      this.stories = val;
      return this;
    }

    /**
     * Like every setter here, it stores the value and returns the same builder so calls can be
     * chained. A later call for the same property overwrites the earlier one.
     */
    @Override
    public GetMainPageResponseWrapperParcelable.Builder hotStory(PlotParcelable val) {
      this.hotStory = val;
      return this;
    }

    @Override
    public GetMainPageResponseWrapperParcelable build() {
      // The eight values go in constructor order (hotStory, categoriesMain, hotNews, galleries,
      // videos, infographics, stories, informer), not builder order. All eight types differ, so
      // the compiler rejects any swapped pair. Nothing is required, so unset values arrive as
      // null.
      return new AutoValue_GetMainPageResponseWrapperParcelable(this.hotStory, this.categoriesMain, this.hotNews, this.galleries, this.videos, this.infographics, this.stories, this.informer);
    }
  }
}
