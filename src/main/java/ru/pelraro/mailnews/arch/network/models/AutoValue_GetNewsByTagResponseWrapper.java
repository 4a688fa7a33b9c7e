/*
 * Holds one page of tag-filtered news as an immutable value: four int counters and a list of
 * RubricPageNews, each read through a getter whose @JsonProperty names its JSON key. Instances
 * come only from the nested Builder. Its build() checks that every property was set and then calls
 * the private constructor. equals and hashCode cover all five properties, so two wrappers with
 * equal counters and an equal list behave as the same key in hash-based collections.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricPageNews;

final class AutoValue_GetNewsByTagResponseWrapper extends GetNewsByTagResponseWrapper {

  /**
   * Primitive ints, so a built instance can never hold a null counter; the builder is what detects
   * a value that was never supplied.
   */
  private final int items;
  private final int itemsPerPage;
  private final int pages;
  private final List<RubricPageNews> news;
  private final int page;

  private AutoValue_GetNewsByTagResponseWrapper(
      int items,
      int itemsPerPage,
      int pages,
      List<RubricPageNews> news,
      int page) {
    this.items = items;
    this.itemsPerPage = itemsPerPage;
    this.pages = pages;
    this.news = news;
    this.page = page;
  }

  /**
   * The JSON key differs from the Java name: "items_total" maps to getItems, "perpage" to
   * getItemsPerPage and "pages_total" to getPages.
   */
  @JsonProperty("items_total")
  @Override
  public int getItems() {
    return items;
  }

  @JsonProperty("perpage")
  @Override
  public int getItemsPerPage() {
    return itemsPerPage;
  }

  @JsonProperty("pages_total")
  @Override
  public int getPages() {
    return pages;
  }

  @JsonProperty("result")
  @Override
  public List<RubricPageNews> getNews() {
    return news;
  }

  @JsonProperty("page")
  @Override
  public int getPage() {
    return page;
  }

  @Override
  public String toString() {
    return "GetNewsByTagResponseWrapper{"
        + "items=" + items + ", "
        + "itemsPerPage=" + itemsPerPage + ", "
        + "pages=" + pages + ", "
        + "news=" + news + ", "
        + "page=" + page
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters of the abstract type, so any GetNewsByTagResponseWrapper with
    // equal values is equal to this one; news.equals is reached without a null check because the
    // builder rejects a null list.
    if (o instanceof GetNewsByTagResponseWrapper) {
      GetNewsByTagResponseWrapper that = (GetNewsByTagResponseWrapper) o;
      return (this.items == that.getItems())
           && (this.itemsPerPage == that.getItemsPerPage())
           && (this.pages == that.getPages())
           && (this.news.equals(that.getNews()))
           && (this.page == that.getPage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property in declaration order multiplies by 1000003 and XORs in
    // its value, letting int overflow wrap; with items = 5 the first step gives 1 * 1000003 =
    // 1000003, then 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= items;
    h$ *= 1000003;
    h$ ^= itemsPerPage;
    h$ *= 1000003;
    h$ ^= pages;
    h$ *= 1000003;
    h$ ^= news.hashCode();
    h$ *= 1000003;
    h$ ^= page;
    return h$;
  }

  /**
   * Boxed Integer fields let null mean "setter never called", which build() needs to report
   * missing counters; the int setters autobox their arguments.
   */
  static final class Builder implements GetNewsByTagResponseWrapper.Builder {
    private Integer items;
    private Integer itemsPerPage;
    private Integer pages;
    private List<RubricPageNews> news;
    private Integer page;
    Builder() {
    }
    @Override
    public GetNewsByTagResponseWrapper.Builder items(int items) {
      this.items = items;
      return this;
    }
    @Override
    public GetNewsByTagResponseWrapper.Builder itemsPerPage(int itemsPerPage) {
      this.itemsPerPage = itemsPerPage;
      return this;
    }
    @Override
    public GetNewsByTagResponseWrapper.Builder pages(int pages) {
      this.pages = pages;
      return this;
    }
    @Override
    public GetNewsByTagResponseWrapper.Builder news(List<RubricPageNews> news) {
      // Rejecting null here means a null list is reported at the call that passed it, and build()
      // only has to catch a list that was never set.
      if (news == null) {
        throw new NullPointerException("Null news");
      }
      this.news = news;
      return this;
    }
    @Override
    public GetNewsByTagResponseWrapper.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public GetNewsByTagResponseWrapper build() {
      // Each unset property appends its name with a leading space; with only items and page unset
      // the exception reads "Missing required properties: items page", and an empty string means
      // everything was set.
      String missing = "";
      if (this.items == null) {
        missing += " items";
      }
      if (this.itemsPerPage == null) {
        missing += " itemsPerPage";
      }
      if (this.pages == null) {
        missing += " pages";
      }
      if (this.news == null) {
        missing += " news";
      }
      if (this.page == null) {
        missing += " page";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetNewsByTagResponseWrapper(
          this.items,
          this.itemsPerPage,
          this.pages,
          this.news,
          this.page);
    }
  }

}
