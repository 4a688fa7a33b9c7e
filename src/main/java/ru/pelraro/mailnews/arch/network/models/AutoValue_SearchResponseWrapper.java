/*
 * Represents one page of news search results as read from JSON: totals and paging numbers, a
 * status code, the echoed query and the list of found news items. Every value is required. The
 * Builder throws NullPointerException on a null argument, and build throws IllegalStateException
 * naming every property never set. The private constructor is reached only through build, so no
 * field of an instance is null. That lets equals and hashCode call methods on each field without
 * checks.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.SearchNews;

final class AutoValue_SearchResponseWrapper extends SearchResponseWrapper {

  private final Integer itemsTotal;

  private final Integer perPage;

  private final Integer pagesTotal;

  private final Integer code;

  private final String query;

  private final Integer page;

  private final List<SearchNews> news;

  private AutoValue_SearchResponseWrapper(
      Integer itemsTotal,
      Integer perPage,
      Integer pagesTotal,
      Integer code,
      String query,
      Integer page,
      List<SearchNews> news) {
    this.itemsTotal = itemsTotal;
    this.perPage = perPage;
    this.pagesTotal = pagesTotal;
    this.code = code;
    this.query = query;
    this.page = page;
    this.news = news;
  }

  @JsonProperty("items_total")
  @Override
  public Integer getItemsTotal() {
    return itemsTotal;
  }

  /**
   * The JSON key is perpage with no underscore, unlike items_total and pages_total. The
   * annotation, not the getter name, decides the wire key.
   */
  @JsonProperty("perpage")
  @Override
  public Integer getPerPage() {
    return perPage;
  }

  @JsonProperty("pages_total")
  @Override
  public Integer getPagesTotal() {
    return pagesTotal;
  }

  @JsonProperty("code")
  @Override
  public Integer getCode() {
    return code;
  }

  /**
   * The search text is stored under the short JSON key q.
   */
  @JsonProperty("q")
  @Override
  public String getQuery() {
    return query;
  }

  @JsonProperty("page")
  @Override
  public Integer getPage() {
    return page;
  }

  /**
   * The news list is read from the JSON key result. The list passed to the builder is stored and
   * returned by reference, so later changes to that list show through this getter.
   */
  @JsonProperty("result")
  @Override
  public List<SearchNews> getNews() {
    return news;
  }

  @Override
  public String toString() {
    return "SearchResponseWrapper{"
        + "itemsTotal=" + itemsTotal + ", "
        + "perPage=" + perPage + ", "
        + "pagesTotal=" + pagesTotal + ", "
        + "code=" + code + ", "
        + "query=" + query + ", "
        + "page=" + page + ", "
        + "news=" + news
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchResponseWrapper) {
      SearchResponseWrapper that = (SearchResponseWrapper) o;
      // Integer fields compare by value through equals rather than by identity with ==.
      // List.equals compares element by element in order, so the same news items in a different
      // order make two responses unequal.
      return (this.itemsTotal.equals(that.getItemsTotal()))
           && (this.perPage.equals(that.getPerPage()))
           && (this.pagesTotal.equals(that.getPagesTotal()))
           && (this.code.equals(that.getCode()))
           && (this.query.equals(that.getQuery()))
           && (this.page.equals(that.getPage()))
           && (this.news.equals(that.getNews()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds seven values in declared order, multiplying by 1000003 before each XOR. The multiply
    // wraps around on int overflow, which Java defines, so the result stays a plain int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.itemsTotal.hashCode();
    h$ *= 1000003;
    h$ ^= this.perPage.hashCode();
    h$ *= 1000003;
    h$ ^= this.pagesTotal.hashCode();
    h$ *= 1000003;
    h$ ^= this.code.hashCode();
    h$ *= 1000003;
    h$ ^= this.query.hashCode();
    h$ *= 1000003;
    h$ ^= this.page.hashCode();
    h$ *= 1000003;
    h$ ^= this.news.hashCode();
    return h$;
  }

  static final class Builder implements SearchResponseWrapper.Builder {
    private Integer itemsTotal;
    private Integer perPage;
    private Integer pagesTotal;
    private Integer code;
    private String query;
    private Integer page;
    private List<SearchNews> news;
    Builder() {
    }
    @Override
    public SearchResponseWrapper.Builder itemsTotal(Integer itemsTotal) {
      if (itemsTotal == null) {
        throw new NullPointerException("Null itemsTotal");
      }
      this.itemsTotal = itemsTotal;
      return this;
    }
    @Override
    public SearchResponseWrapper.Builder perPage(Integer perPage) {
      if (perPage == null) {
        throw new NullPointerException("Null perPage");
      }
      this.perPage = perPage;
      return this;
    }
    @Override
    public SearchResponseWrapper.Builder pagesTotal(Integer pagesTotal) {
      if (pagesTotal == null) {
        throw new NullPointerException("Null pagesTotal");
      }
      this.pagesTotal = pagesTotal;
      return this;
    }
    @Override
    public SearchResponseWrapper.Builder code(Integer code) {
      if (code == null) {
        throw new NullPointerException("Null code");
      }
      this.code = code;
      return this;
    }
    @Override
    public SearchResponseWrapper.Builder query(String query) {
      if (query == null) {
        throw new NullPointerException("Null query");
      }
      this.query = query;
      return this;
    }
    @Override
    public SearchResponseWrapper.Builder page(Integer page) {
      if (page == null) {
        throw new NullPointerException("Null page");
      }
      this.page = page;
      return this;
    }
    @Override
    public SearchResponseWrapper.Builder news(List<SearchNews> news) {
      if (news == null) {
        throw new NullPointerException("Null news");
      }
      this.news = news;
      return this;
    }
    @Override
    public SearchResponseWrapper build() {
      // Each missing name is appended with a leading space. A builder given only query and news
      // fails with "Missing required properties: itemsTotal perPage pagesTotal code page".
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
      if (this.code == null) {
        missing += " code";
      }
      if (this.query == null) {
        missing += " query";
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
      return new AutoValue_SearchResponseWrapper(
          this.itemsTotal,
          this.perPage,
          this.pagesTotal,
          this.code,
          this.query,
          this.page,
          this.news);
    }
  }

}
