/*
 * Holds one page of the general news feed as an immutable value: boxed counters for total items,
 * items per page, total pages and current page number, plus the news list and an Informer. Each
 * getter's @JsonProperty names the JSON key it maps to. The nested Builder rejects null in every
 * setter, and build() refuses to construct until all six properties are set. So every field of a
 * built instance is non-null, and equals and hashCode depend on that when they call methods on the
 * fields directly.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.Informer;
import ru.pelraro.mailnews.arch.models.RubricPageNews;

final class AutoValue_GetNewsResponseWrapper extends GetNewsResponseWrapper {

  /**
   * Boxed Integers rather than ints, yet never null in a built instance because each builder
   * setter throws on null and build() checks that each was set.
   */
  private final Integer itemsTotalCount;
  private final Integer itemsPerPage;
  private final Integer pagesTotalCount;
  private final List<RubricPageNews> news;
  private final Informer informer;
  private final Integer pageNumber;

  private AutoValue_GetNewsResponseWrapper(
      Integer itemsTotalCount,
      Integer itemsPerPage,
      Integer pagesTotalCount,
      List<RubricPageNews> news,
      Informer informer,
      Integer pageNumber) {
    this.itemsTotalCount = itemsTotalCount;
    this.itemsPerPage = itemsPerPage;
    this.pagesTotalCount = pagesTotalCount;
    this.news = news;
    this.informer = informer;
    this.pageNumber = pageNumber;
  }

  /**
   * "items_total", "perpage", "pages_total" and "page" map to itemsTotalCount, itemsPerPage,
   * pagesTotalCount and pageNumber; the getters return the stored boxed objects as they are.
   */
  @JsonProperty("items_total")
  @Override
  public Integer getItemsTotalCount() {
    return itemsTotalCount;
  }

  @JsonProperty("perpage")
  @Override
  public Integer getItemsPerPage() {
    return itemsPerPage;
  }

  @JsonProperty("pages_total")
  @Override
  public Integer getPagesTotalCount() {
    return pagesTotalCount;
  }

  @JsonProperty("result")
  @Override
  public List<RubricPageNews> getNews() {
    return news;
  }

  /**
   * The informer comes from the "informer" key and, like every other property here, is required by
   * the builder.
   */
  @JsonProperty("informer")
  @Override
  public Informer getInformer() {
    return informer;
  }

  @JsonProperty("page")
  @Override
  public Integer getPageNumber() {
    return pageNumber;
  }

  @Override
  public String toString() {
    return "GetNewsResponseWrapper{"
        + "itemsTotalCount=" + itemsTotalCount + ", "
        + "itemsPerPage=" + itemsPerPage + ", "
        + "pagesTotalCount=" + pagesTotalCount + ", "
        + "news=" + news + ", "
        + "informer=" + informer + ", "
        + "pageNumber=" + pageNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetNewsResponseWrapper) {
      GetNewsResponseWrapper that = (GetNewsResponseWrapper) o;
      // Uses Integer.equals, which compares numeric values; == on boxed Integers would compare
      // references and could fail for equal numbers outside the small-value cache.
      return (this.itemsTotalCount.equals(that.getItemsTotalCount()))
           && (this.itemsPerPage.equals(that.getItemsPerPage()))
           && (this.pagesTotalCount.equals(that.getPagesTotalCount()))
           && (this.news.equals(that.getNews()))
           && (this.informer.equals(that.getInformer()))
           && (this.pageNumber.equals(that.getPageNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Integer.hashCode returns the int value itself, so the counters feed the same numbers into
    // the multiply-and-XOR chain as primitive ints would.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= itemsTotalCount.hashCode();
    h$ *= 1000003;
    h$ ^= itemsPerPage.hashCode();
    h$ *= 1000003;
    h$ ^= pagesTotalCount.hashCode();
    h$ *= 1000003;
    h$ ^= news.hashCode();
    h$ *= 1000003;
    h$ ^= informer.hashCode();
    h$ *= 1000003;
    h$ ^= pageNumber.hashCode();
    return h$;
  }

  static final class Builder implements GetNewsResponseWrapper.Builder {
    private Integer itemsTotalCount;
    private Integer itemsPerPage;
    private Integer pagesTotalCount;
    private List<RubricPageNews> news;
    private Informer informer;
    private Integer pageNumber;
    Builder() {
    }
    /**
     * Each setter throws NullPointerException at once, so a null value fails at the call that
     * passed it rather than later in build().
     */
    @Override
    public GetNewsResponseWrapper.Builder itemsTotalCount(Integer itemsTotalCount) {
      if (itemsTotalCount == null) {
        throw new NullPointerException("Null itemsTotalCount");
      }
      this.itemsTotalCount = itemsTotalCount;
      return this;
    }
    @Override
    public GetNewsResponseWrapper.Builder itemsPerPage(Integer itemsPerPage) {
      if (itemsPerPage == null) {
        throw new NullPointerException("Null itemsPerPage");
      }
      this.itemsPerPage = itemsPerPage;
      return this;
    }
    @Override
    public GetNewsResponseWrapper.Builder pagesTotalCount(Integer pagesTotalCount) {
      if (pagesTotalCount == null) {
        throw new NullPointerException("Null pagesTotalCount");
      }
      this.pagesTotalCount = pagesTotalCount;
      return this;
    }
    @Override
    public GetNewsResponseWrapper.Builder news(List<RubricPageNews> news) {
      if (news == null) {
        throw new NullPointerException("Null news");
      }
      this.news = news;
      return this;
    }
    @Override
    public GetNewsResponseWrapper.Builder informer(Informer informer) {
      if (informer == null) {
        throw new NullPointerException("Null informer");
      }
      this.informer = informer;
      return this;
    }
    @Override
    public GetNewsResponseWrapper.Builder pageNumber(Integer pageNumber) {
      if (pageNumber == null) {
        throw new NullPointerException("Null pageNumber");
      }
      this.pageNumber = pageNumber;
      return this;
    }
    @Override
    public GetNewsResponseWrapper build() {
      // Lists every setter that was never called, in declaration order; with only informer and
      // pageNumber missing the message is "Missing required properties: informer pageNumber".
      String missing = "";
      if (this.itemsTotalCount == null) {
        missing += " itemsTotalCount";
      }
      if (this.itemsPerPage == null) {
        missing += " itemsPerPage";
      }
      if (this.pagesTotalCount == null) {
        missing += " pagesTotalCount";
      }
      if (this.news == null) {
        missing += " news";
      }
      if (this.informer == null) {
        missing += " informer";
      }
      if (this.pageNumber == null) {
        missing += " pageNumber";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetNewsResponseWrapper(
          this.itemsTotalCount,
          this.itemsPerPage,
          this.pagesTotalCount,
          this.news,
          this.informer,
          this.pageNumber);
    }
  }

}
