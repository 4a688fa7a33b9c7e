/*
 * Models a paged search response with seven required properties: code, query, itemsTotal, page,
 * pagesTotal, perPage and a list of SearchNewsParcelable items. Every constructor argument and
 * every builder setter rejects null, so a built instance never holds a null property. equals,
 * hashCode and toString walk the properties in one fixed order, code, query, itemsTotal, page,
 * pagesTotal, perPage, news. The constructor takes them in a different order, and build() must
 * match that order. Callers set all seven on a Builder and call build(), which reports every unset
 * property in a single exception.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.SearchNewsParcelable;

// Value class for SearchResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_SearchResponseWrapperParcelable extends SearchResponseWrapperParcelable {

  private final Integer itemsTotal;
  private final Integer perPage;
  private final Integer pagesTotal;
  private final Integer code;
  private final String query;
  private final Integer page;
  private final List<SearchNewsParcelable> news;

  /**
   * Arguments arrive in the order itemsTotal, perPage, pagesTotal, code, query, page, news.
   * Swapping two Integer arguments still compiles, so any change to this order must be mirrored in
   * build().
   */
  $AutoValue_SearchResponseWrapperParcelable(Integer itemsTotal, Integer perPage, Integer pagesTotal, Integer code, String query, Integer page, List<SearchNewsParcelable> news) {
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
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (query == null) {
      throw new NullPointerException("Null query");
    }
    this.query = query;
    if (page == null) {
      throw new NullPointerException("Null page");
    }
    this.page = page;
    // The list is kept as the given reference, so later changes to it show up in getNews(), equals
    // and hashCode.
    if (news == null) {
      throw new NullPointerException("Null news");
    }
    this.news = news;
  }

  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public String getQuery() {
    return query;
  }

  @Override
  public Integer getItemsTotal() {
    return itemsTotal;
  }

  @Override
  public Integer getPage() {
    return page;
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
  public List<SearchNewsParcelable> getNews() {
    return news;
  }

  @Override
  public String toString() {
    return "SearchResponseWrapperParcelable{"
        + "code=" + code + ", "
        + "query=" + query + ", "
        + "itemsTotal=" + itemsTotal + ", "
        + "page=" + page + ", "
        + "pagesTotal=" + pagesTotal + ", "
        + "perPage=" + perPage + ", "
        + "news=" + news
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchResponseWrapperParcelable) {
      SearchResponseWrapperParcelable that = (SearchResponseWrapperParcelable) o;
      // Compares against any SearchResponseWrapperParcelable through its getters and stops at the
      // first unequal property. news is compared with List.equals, so element order matters.
      return this.code.equals(that.getCode())
          && this.query.equals(that.getQuery())
          && this.itemsTotal.equals(that.getItemsTotal())
          && this.page.equals(that.getPage())
          && this.pagesTotal.equals(that.getPagesTotal())
          && this.perPage.equals(that.getPerPage())
          && this.news.equals(that.getNews());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each property as h = (h * 1000003) ^ property.hashCode(), and int overflow wraps. A
    // code of 200 gives 1000003 ^ 200 = 1000075 after the first step. Each later step multiplies
    // the running value again, so the same hashes in another order give a different result.
    int h = 1;
    h *= 1000003;
    h ^= code.hashCode();
    h *= 1000003;
    h ^= query.hashCode();
    h *= 1000003;
    h ^= itemsTotal.hashCode();
    h *= 1000003;
    h ^= page.hashCode();
    h *= 1000003;
    h ^= pagesTotal.hashCode();
    h *= 1000003;
    h ^= perPage.hashCode();
    h *= 1000003;
    h ^= news.hashCode();
    return h;
  }

  static final class Builder implements SearchResponseWrapperParcelable.Builder {
    private Integer code;
    private String query;
    private Integer itemsTotal;
    private Integer page;
    private Integer pagesTotal;
    private Integer perPage;
    private List<SearchNewsParcelable> news;

    Builder() {
    }

    /**
     * Copies all seven properties from an existing instance, so this builder passes the build()
     * check without any setter call.
     */
    private Builder(SearchResponseWrapperParcelable source) {
      this.code = source.getCode();
      this.query = source.getQuery();
      this.itemsTotal = source.getItemsTotal();
      this.page = source.getPage();
      this.pagesTotal = source.getPagesTotal();
      this.perPage = source.getPerPage();
      this.news = source.getNews();
    }

    @Override
    public SearchResponseWrapperParcelable.Builder code(Integer code) {
      if (code == null) {
        throw new NullPointerException("Null code");
      }
      this.code = code;
      return this;
    }

    @Override
    public SearchResponseWrapperParcelable.Builder query(String query) {
      if (query == null) {
        throw new NullPointerException("Null query");
      }
      this.query = query;
      return this;
    }

    @Override
    public SearchResponseWrapperParcelable.Builder itemsTotal(Integer itemsTotal) {
      if (itemsTotal == null) {
        throw new NullPointerException("Null itemsTotal");
      }
      this.itemsTotal = itemsTotal;
      return this;
    }

    @Override
    public SearchResponseWrapperParcelable.Builder page(Integer page) {
      if (page == null) {
        throw new NullPointerException("Null page");
      }
      this.page = page;
      return this;
    }

    @Override
    public SearchResponseWrapperParcelable.Builder pagesTotal(Integer pagesTotal) {
      if (pagesTotal == null) {
        throw new NullPointerException("Null pagesTotal");
      }
      this.pagesTotal = pagesTotal;
      return this;
    }

    @Override
    public SearchResponseWrapperParcelable.Builder perPage(Integer perPage) {
      if (perPage == null) {
        throw new NullPointerException("Null perPage");
      }
      this.perPage = perPage;
      return this;
    }

    @Override
    public SearchResponseWrapperParcelable.Builder news(List<SearchNewsParcelable> news) {
      if (news == null) {
        throw new NullPointerException("Null news");
      }
      this.news = news;
      return this;
    }

    @Override
    public SearchResponseWrapperParcelable build() {
      // Appends the name of each unset property. With only code and query set, the message is
      // "Missing required properties: itemsTotal page pagesTotal perPage news".
      String missing = "";
      if (this.code == null) {
        missing += " code";
      }
      if (this.query == null) {
        missing += " query";
      }
      if (this.itemsTotal == null) {
        missing += " itemsTotal";
      }
      if (this.page == null) {
        missing += " page";
      }
      if (this.pagesTotal == null) {
        missing += " pagesTotal";
      }
      if (this.perPage == null) {
        missing += " perPage";
      }
      if (this.news == null) {
        missing += " news";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the arguments in the constructor's own order, not in the order this builder
      // declares its fields.
      return new AutoValue_SearchResponseWrapperParcelable(this.itemsTotal, this.perPage, this.pagesTotal, this.code, this.query, this.page, this.news);
    }
  }
}
