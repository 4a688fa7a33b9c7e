/*
 * Holds one page of video results: the VideosNewsParcelable list plus four Integer counters (page,
 * itemsTotal, pagesTotal, perPage), all required and non-null. equals, hashCode and toString use
 * the order page, itemsTotal, pagesTotal, perPage, videos, while the constructor takes itemsTotal,
 * perPage, pagesTotal, page, videos. The nested Builder gathers the values, refuses null in each
 * setter, and build() passes them to AutoValue_GetVideosResponseWrapperParcelable in constructor
 * order.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

// Value class for GetVideosResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetVideosResponseWrapperParcelable extends GetVideosResponseWrapperParcelable {

  /**
   * No relation among the counters is checked; e.g. page 3 with pagesTotal 2, or a videos list
   * longer than perPage, is stored as given.
   */
  private final Integer itemsTotal;
  private final Integer perPage;
  private final Integer pagesTotal;
  private final Integer page;
  private final List<VideosNewsParcelable> videos;

  /**
   * Four of the five parameters are Integer, so callers must match this order exactly, since a
   * swapped pair still compiles. The first null argument in this order triggers the exception, and
   * the videos list is stored without copying.
   */
  $AutoValue_GetVideosResponseWrapperParcelable(Integer itemsTotal, Integer perPage, Integer pagesTotal, Integer page, List<VideosNewsParcelable> videos) {
    if (itemsTotal == null) {
      throw new NullPointerException("Null itemsTotal");
    }
    this.itemsTotal = itemsTotal;
    if (perPage == null) {
      throw new NullPointerException("Null perPage");
    }
    this.perPage = perPage;
    if (pagesTotal == null) {
      throw new NullPointerException("Null pagesTotal");
    }
    this.pagesTotal = pagesTotal;
    if (page == null) {
      throw new NullPointerException("Null page");
    }
    this.page = page;
    if (videos == null) {
      throw new NullPointerException("Null videos");
    }
    this.videos = videos;
  }

  @Override
  public Integer getPage() {
    return page;
  }

  @Override
  public Integer getItemsTotal() {
    return itemsTotal;
  }

  @Override
  public Integer getPagesTotal() {
    return pagesTotal;
  }

  @Override
  public Integer getPerPage() {
    return perPage;
  }

  @Override
  public List<VideosNewsParcelable> getVideos() {
    return videos;
  }

  @Override
  public String toString() {
    return "GetVideosResponseWrapperParcelable{"
        + "page=" + page + ", "
        + "itemsTotal=" + itemsTotal + ", "
        + "pagesTotal=" + pagesTotal + ", "
        + "perPage=" + perPage + ", "
        + "videos=" + videos
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetVideosResponseWrapperParcelable) {
      GetVideosResponseWrapperParcelable that = (GetVideosResponseWrapperParcelable) o;
      // Integer values compare by value through equals rather than by reference, so equal counts
      // match even outside the boxed small-value cache; the videos list must match element by
      // element in order.
      return this.page.equals(that.getPage())
          && this.itemsTotal.equals(that.getItemsTotal())
          && this.pagesTotal.equals(that.getPagesTotal())
          && this.perPage.equals(that.getPerPage())
          && this.videos.equals(that.getVideos());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With page 1, which hashes to 1, the first step gives 1000003 ^ 1 = 1000002; each further
    // property multiplies by 1000003 with int wraparound and XORs in its own hash.
    int h = 1;
    h *= 1000003;
    h ^= page.hashCode();
    h *= 1000003;
    h ^= itemsTotal.hashCode();
    h *= 1000003;
    h ^= pagesTotal.hashCode();
    h *= 1000003;
    h ^= perPage.hashCode();
    h *= 1000003;
    h ^= videos.hashCode();
    return h;
  }

  static final class Builder implements GetVideosResponseWrapperParcelable.Builder {
    private Integer page;
    private Integer itemsTotal;
    private Integer pagesTotal;
    private Integer perPage;
    private List<VideosNewsParcelable> videos;

    Builder() {
    }

    /**
     * Copies all five values from an existing instance, so build() succeeds without further setter
     * calls.
     */
    private Builder(GetVideosResponseWrapperParcelable source) {
      this.page = source.getPage();
      this.itemsTotal = source.getItemsTotal();
      this.pagesTotal = source.getPagesTotal();
      this.perPage = source.getPerPage();
      this.videos = source.getVideos();
    }

    @Override
    public GetVideosResponseWrapperParcelable.Builder page(Integer page) {
      if (page == null) {
        throw new NullPointerException("Null page");
      }
      this.page = page;
      return this;
    }

    @Override
    public GetVideosResponseWrapperParcelable.Builder itemsTotal(Integer itemsTotal) {
      if (itemsTotal == null) {
        throw new NullPointerException("Null itemsTotal");
      }
      this.itemsTotal = itemsTotal;
      return this;
    }

    @Override
    public GetVideosResponseWrapperParcelable.Builder pagesTotal(Integer pagesTotal) {
      if (pagesTotal == null) {
        throw new NullPointerException("Null pagesTotal");
      }
      this.pagesTotal = pagesTotal;
      return this;
    }

    @Override
    public GetVideosResponseWrapperParcelable.Builder perPage(Integer perPage) {
      if (perPage == null) {
        throw new NullPointerException("Null perPage");
      }
      this.perPage = perPage;
      return this;
    }

    @Override
    public GetVideosResponseWrapperParcelable.Builder videos(List<VideosNewsParcelable> videos) {
      if (videos == null) {
        throw new NullPointerException("Null videos");
      }
      this.videos = videos;
      return this;
    }

    @Override
    public GetVideosResponseWrapperParcelable build() {
      // E.g. a builder with only videos set fails with "Missing required properties: page
      // itemsTotal pagesTotal perPage".
      String missing = "";
      if (this.page == null) {
        missing += " page";
      }
      if (this.itemsTotal == null) {
        missing += " itemsTotal";
      }
      if (this.pagesTotal == null) {
        missing += " pagesTotal";
      }
      if (this.perPage == null) {
        missing += " perPage";
      }
      if (this.videos == null) {
        missing += " videos";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Argument order here must match the constructor, not the builder's field order.
      return new AutoValue_GetVideosResponseWrapperParcelable(this.itemsTotal, this.perPage, this.pagesTotal, this.page, this.videos);
    }
  }
}
