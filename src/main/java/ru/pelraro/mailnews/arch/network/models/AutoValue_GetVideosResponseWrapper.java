/*
 * Holds one page of a video listing: four paging counters plus the list of videos, which travels
 * under the JSON key result. Instances come only from the nested Builder, which rejects null in
 * every setter and refuses to build until all five values are set. equals, hashCode and toString
 * all cover those same five values.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.VideoNews;

final class AutoValue_GetVideosResponseWrapper extends GetVideosResponseWrapper {

  /**
   * Boxed Integers so an unset value (null) can be told apart from a real count of zero. Nothing
   * here checks that the counters agree with each other or with the list size.
   */
  private final Integer itemsTotal;

  private final Integer perPage;

  private final Integer pagesTotal;

  private final Integer page;

  private final List<VideoNews> videos;

  @Override
  @JsonProperty("items_total")
  public Integer getItemsTotal() {
    return itemsTotal;
  }

  /**
   * The key is perpage as one word, unlike items_total and pages_total.
   */
  @Override
  @JsonProperty("perpage")
  public Integer getPerPage() {
    return perPage;
  }

  @Override
  @JsonProperty("pages_total")
  public Integer getPagesTotal() {
    return pagesTotal;
  }

  @Override
  @JsonProperty("page")
  public Integer getPage() {
    return page;
  }

  /**
   * The video list is exposed under the key result, not videos.
   */
  @Override
  @JsonProperty("result")
  public List<VideoNews> getVideos() {
    return videos;
  }

  @Override
  public String toString() {
    return "GetVideosResponseWrapper{"
        + "itemsTotal=" + itemsTotal + ", "
        + "perPage=" + perPage + ", "
        + "pagesTotal=" + pagesTotal + ", "
        + "page=" + page + ", "
        + "videos=" + videos
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares by value with any GetVideosResponseWrapper through its getters. This side needs no
    // null guards because build() never admits a null field.
    if (o instanceof GetVideosResponseWrapper) {
      GetVideosResponseWrapper that = (GetVideosResponseWrapper) o;
      return this.itemsTotal.equals(that.getItemsTotal())
          && this.perPage.equals(that.getPerPage())
          && this.pagesTotal.equals(that.getPagesTotal())
          && this.page.equals(that.getPage())
          && this.videos.equals(that.getVideos());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in the next field's hash, field by field in declaration
    // order, so equal objects always hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= itemsTotal.hashCode();
    h$ *= 1000003;
    h$ ^= perPage.hashCode();
    h$ *= 1000003;
    h$ ^= pagesTotal.hashCode();
    h$ *= 1000003;
    h$ ^= page.hashCode();
    h$ *= 1000003;
    h$ ^= videos.hashCode();
    return h$;
  }

  private AutoValue_GetVideosResponseWrapper(
      Integer itemsTotal,
      Integer perPage,
      Integer pagesTotal,
      Integer page,
      List<VideoNews> videos) {
    this.itemsTotal = itemsTotal;
    this.perPage = perPage;
    this.pagesTotal = pagesTotal;
    this.page = page;
    this.videos = videos;
  }

  /**
   * Setters return this for chaining and throw NullPointerException at once for a null argument. A
   * later call to the same setter replaces the value.
   */
  static final class Builder implements GetVideosResponseWrapper.Builder {
    private Integer itemsTotal;
    private Integer perPage;
    private Integer pagesTotal;
    private Integer page;
    private List<VideoNews> videos;
    Builder() {
    }
    @Override
    public GetVideosResponseWrapper.Builder itemsTotal(Integer itemsTotal) {
      if (itemsTotal == null) {
        throw new NullPointerException("Null itemsTotal");
      }
      this.itemsTotal = itemsTotal;
      return this;
    }
    @Override
    public GetVideosResponseWrapper.Builder perPage(Integer perPage) {
      if (perPage == null) {
        throw new NullPointerException("Null perPage");
      }
      this.perPage = perPage;
      return this;
    }
    @Override
    public GetVideosResponseWrapper.Builder pagesTotal(Integer pagesTotal) {
      if (pagesTotal == null) {
        throw new NullPointerException("Null pagesTotal");
      }
      this.pagesTotal = pagesTotal;
      return this;
    }
    @Override
    public GetVideosResponseWrapper.Builder page(Integer page) {
      if (page == null) {
        throw new NullPointerException("Null page");
      }
      this.page = page;
      return this;
    }
    @Override
    public GetVideosResponseWrapper.Builder videos(List<VideoNews> videos) {
      if (videos == null) {
        throw new NullPointerException("Null videos");
      }
      this.videos = videos;
      return this;
    }
    /**
     * For example, a builder with only videos set fails with "Missing required properties:
     * itemsTotal perPage pagesTotal page". An empty videos list counts as set, since only null is
     * checked.
     */
    @Override
    public GetVideosResponseWrapper build() {
      String missing = "";
      if (this.itemsTotal == null) {
        missing += " itemsTotal";
      }
      if (this.perPage == null) {
        missing += " perPage";
      }
      if (this.pagesTotal == null) {
        missing += " pagesTotal";
      }
      if (this.page == null) {
        missing += " page";
      }
      if (this.videos == null) {
        missing += " videos";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The list reference is handed over as given, not copied.
      return new AutoValue_GetVideosResponseWrapper(
          this.itemsTotal,
          this.perPage,
          this.pagesTotal,
          this.page,
          this.videos);
    }
  }

}
