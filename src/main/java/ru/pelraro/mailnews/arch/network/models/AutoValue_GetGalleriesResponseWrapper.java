/*
 * Immutable page of gallery news plus paging data: the total item count, the page size, the total
 * page count and the current page number, all five required. Instances come only from the nested
 * Builder, whose setters reject null and whose build() lists every unset field in one
 * IllegalStateException. Getters carry the JSON names. equals and hashCode cover all five values,
 * so two pages with the same galleries but different page numbers are unequal.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.GalleryNews;

final class AutoValue_GetGalleriesResponseWrapper extends GetGalleriesResponseWrapper {

  /**
   * The four Integer paging fields are boxed and non-null, and equals compares them by value with
   * Integer.equals, not by identity.
   */
  private final Integer itemsTotal;
  private final Integer perPage;
  private final Integer pagesTotal;
  private final List<GalleryNews> galleriesNews;
  private final Integer page;

  /**
   * Parameter order here (itemsTotal, perPage, pagesTotal, galleriesNews, page) differs from the
   * builder's field order, and only build() relies on it.
   */
  private AutoValue_GetGalleriesResponseWrapper(
      final Integer itemsTotal,
      final Integer perPage,
      final Integer pagesTotal,
      final List<GalleryNews> galleriesNews,
      final Integer page) {
    this.itemsTotal = itemsTotal;
    this.perPage = perPage;
    this.pagesTotal = pagesTotal;
    this.galleriesNews = galleriesNews;
    this.page = page;
  }

  /**
   * The gallery list is serialized under "result", the same key the comments response uses for its
   * list.
   */
  @Override
  @JsonProperty("result")
  public List<GalleryNews> getGalleriesNews() {
    return galleriesNews;
  }

  @Override
  @JsonProperty("items_total")
  public Integer getItemsTotal() {
    return itemsTotal;
  }

  @Override
  @JsonProperty("page")
  public Integer getPage() {
    return page;
  }

  @Override
  @JsonProperty("pages_total")
  public Integer getPagesTotal() {
    return pagesTotal;
  }

  @Override
  @JsonProperty("perpage")
  public Integer getPerPage() {
    return perPage;
  }

  @Override
  public String toString() {
    return "GetGalleriesResponseWrapper{"
        + "itemsTotal=" + itemsTotal + ", "
        + "perPage=" + perPage + ", "
        + "pagesTotal=" + pagesTotal + ", "
        + "galleriesNews=" + galleriesNews + ", "
        + "page=" + page
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetGalleriesResponseWrapper) {
      GetGalleriesResponseWrapper that = (GetGalleriesResponseWrapper) o;
      // Counts are compared first and the gallery list fourth; && stops at the first mismatch, so
      // pages that differ only in a count never compare their lists.
      return this.itemsTotal.equals(that.getItemsTotal())
          && this.perPage.equals(that.getPerPage())
          && this.pagesTotal.equals(that.getPagesTotal())
          && this.galleriesNews.equals(that.getGalleriesNews())
          && this.page.equals(that.getPage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-by-1000003-then-XOR over five fields in declaration order; two pages identical
    // except for page 1 versus page 2 differ only in the final XOR, so their hashes differ in
    // exactly the two lowest bits.
    int h = 1;
    h *= 1000003;
    h ^= this.itemsTotal.hashCode();
    h *= 1000003;
    h ^= this.perPage.hashCode();
    h *= 1000003;
    h ^= this.pagesTotal.hashCode();
    h *= 1000003;
    h ^= this.galleriesNews.hashCode();
    h *= 1000003;
    h ^= this.page.hashCode();
    return h;
  }

  static final class Builder implements GetGalleriesResponseWrapper.Builder {
    private List<GalleryNews> galleriesNews;
    private Integer itemsTotal;
    private Integer page;
    private Integer pagesTotal;
    private Integer perPage;

    @Override
    public GetGalleriesResponseWrapper build() {
      // Every required field is checked before throwing; setting only galleriesNews and page
      // yields "Missing required properties: itemsTotal perPage pagesTotal".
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
      if (this.galleriesNews == null) {
        missing += " galleriesNews";
      }
      if (this.page == null) {
        missing += " page";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments are positional, so their order here must match the constructor's parameter list;
      // swapping two Integer arguments would still compile and would mix up the paging values
      // without any error.
      return new AutoValue_GetGalleriesResponseWrapper(
          this.itemsTotal,
          this.perPage,
          this.pagesTotal,
          this.galleriesNews,
          this.page);
    }

    @Override
    public GetGalleriesResponseWrapper.Builder galleriesNews(
        final List<GalleryNews> galleriesNews) {
      if (galleriesNews == null) {
        throw new NullPointerException("Null galleriesNews");
      }
      this.galleriesNews = galleriesNews;
      return this;
    }

    @Override
    public GetGalleriesResponseWrapper.Builder itemsTotal(final Integer itemsTotal) {
      if (itemsTotal == null) {
        throw new NullPointerException("Null itemsTotal");
      }
      this.itemsTotal = itemsTotal;
      return this;
    }

    @Override
    public GetGalleriesResponseWrapper.Builder page(final Integer page) {
      // Null is refused immediately; any Integer, including zero or a negative value, is accepted
      // without a range check.
      if (page == null) {
        throw new NullPointerException("Null page");
      }
      this.page = page;
      return this;
    }

    @Override
    public GetGalleriesResponseWrapper.Builder pagesTotal(final Integer pagesTotal) {
      if (pagesTotal == null) {
        throw new NullPointerException("Null pagesTotal");
      }
      this.pagesTotal = pagesTotal;
      return this;
    }

    @Override
    public GetGalleriesResponseWrapper.Builder perPage(final Integer perPage) {
      if (perPage == null) {
        throw new NullPointerException("Null perPage");
      }
      this.perPage = perPage;
      return this;
    }
  }
}
