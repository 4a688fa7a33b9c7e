/*
 * Carries one page of main news items plus its paging counters as an immutable value with five
 * non-null properties. Values enter through the nested Builder, whose setters reject null. Its
 * build() lists every unset property in one IllegalStateException before the private constructor
 * runs. Because every field is then non-null, equals, hashCode and toString use them directly. The
 * getters map the JSON keys result, perpage, items_total, page and pages_total for Jackson.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricPageNews;

/**
 * AutoValue implementation for
 * {@link ru.pelraro.mailnews.arch.network.models.GetMainNewsResponseWrapper}.
 */
final class AutoValue_GetMainNewsResponseWrapper extends GetMainNewsResponseWrapper {
  private final Integer itemsTotal;

  private final Integer perPage;

  private final Integer pagesTotal;

  private final Integer page;

  /**
   * This is the list handed to news(...), kept without copying, so outside changes to it alter
   * what equals and hashCode return.
   */
  private final List<RubricPageNews> news;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any GetMainNewsResponseWrapper compares equal when all five getters match. The news list
    // must match element by element, in order.
    if (o instanceof GetMainNewsResponseWrapper) {
      GetMainNewsResponseWrapper that = (GetMainNewsResponseWrapper) o;
      return (this.itemsTotal.equals(that.getItemsTotal()))
           && (this.perPage.equals(that.getPerPage()))
           && (this.pagesTotal.equals(that.getPagesTotal()))
           && (this.page.equals(that.getPage()))
           && (this.news.equals(that.getNews()));
    }
    return false;
  }

  @Override
  @JsonProperty(value = "items_total")
  public Integer getItemsTotal() {
    return itemsTotal;
  }

  /**
   * News items arrive under the JSON key result.
   */
  @Override
  @JsonProperty(value = "result")
  public List<RubricPageNews> getNews() {
    return news;
  }

  @Override
  @JsonProperty(value = "page")
  public Integer getPage() {
    return page;
  }

  @Override
  @JsonProperty(value = "pages_total")
  public Integer getPagesTotal() {
    return pagesTotal;
  }

  @Override
  @JsonProperty(value = "perpage")
  public Integer getPerPage() {
    return perPage;
  }

  /**
   * Multiplies by 1000003 and then XORs in each field's hash, in the order itemsTotal, perPage,
   * pagesTotal, page, news. Int overflow simply wraps.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= itemsTotal.hashCode();
    h *= 1000003;
    h ^= perPage.hashCode();
    h *= 1000003;
    h ^= pagesTotal.hashCode();
    h *= 1000003;
    h ^= page.hashCode();
    h *= 1000003;
    h ^= news.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GetMainNewsResponseWrapper{"
        + "itemsTotal=" + itemsTotal + ", "
        + "perPage=" + perPage + ", "
        + "pagesTotal=" + pagesTotal + ", "
        + "page=" + page + ", "
        + "news=" + news
        + "}";
  }

  /**
   * Four Integer parameters in a row mean a swapped argument still compiles, so build() must pass
   * them in exactly this order.
   */
  private AutoValue_GetMainNewsResponseWrapper(
      Integer itemsTotal,
      Integer perPage,
      Integer pagesTotal,
      Integer page,
      List<RubricPageNews> news) {
    this.itemsTotal = itemsTotal;
    this.perPage = perPage;
    this.pagesTotal = pagesTotal;
    this.page = page;
    this.news = news;
  }

  static final class Builder implements GetMainNewsResponseWrapper.Builder {
    private Integer itemsTotal;
    private Integer perPage;
    private Integer pagesTotal;
    private Integer page;
    private List<RubricPageNews> news;
    @Override
    public GetMainNewsResponseWrapper.Builder itemsTotal(Integer itemsTotal) {
      if (itemsTotal == null) {
        throw new NullPointerException("Null itemsTotal");
      }
      this.itemsTotal = itemsTotal;
      return this;
    }
    @Override
    public GetMainNewsResponseWrapper.Builder perPage(Integer perPage) {
      if (perPage == null) {
        throw new NullPointerException("Null perPage");
      }
      this.perPage = perPage;
      return this;
    }
    @Override
    public GetMainNewsResponseWrapper.Builder pagesTotal(Integer pagesTotal) {
      if (pagesTotal == null) {
        throw new NullPointerException("Null pagesTotal");
      }
      this.pagesTotal = pagesTotal;
      return this;
    }
    @Override
    public GetMainNewsResponseWrapper.Builder page(Integer page) {
      if (page == null) {
        throw new NullPointerException("Null page");
      }
      this.page = page;
      return this;
    }
    @Override
    public GetMainNewsResponseWrapper.Builder news(List<RubricPageNews> news) {
      if (news == null) {
        throw new NullPointerException("Null news");
      }
      this.news = news;
      return this;
    }
    /**
     * If, say, perPage and news were never set, the exception reads "Missing required properties:
     * perPage news". Only null is checked, so zero or negative counters pass.
     */
    @Override
    public GetMainNewsResponseWrapper build() {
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
      if (this.news == null) {
        missing += " news";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetMainNewsResponseWrapper(
          this.itemsTotal,
          this.perPage,
          this.pagesTotal,
          this.page,
          this.news);
    }
  }

}
