/*
 * Holds one page of rubric news (page number, total items, total pages, items per page and the
 * news list) as an immutable value whose five properties must all be non-null. The constructor
 * enforces this with NullPointerException, the Builder's setters reject null as soon as they are
 * called, and build() reports every property that was never set before constructing anything.
 * Because of that guarantee, equals and hashCode call methods on the fields directly, without null
 * checks.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;

// Value class for GetRubricsNewsResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetRubricsNewsResponseWrapperParcelable extends GetRubricsNewsResponseWrapperParcelable {

  private final Integer itemsTotal;
  private final Integer newsPerPage;
  private final Integer pagesTotal;
  private final List<RubricsPagesNewsParcelable> news;
  private final Integer page;

  /**
   * Checks run in parameter order, so when several arguments are null the exception names only the
   * first of them; for example, itemsTotal is reported before page. This order also differs from
   * the builder's field order.
   */
  $AutoValue_GetRubricsNewsResponseWrapperParcelable(Integer itemsTotal, Integer newsPerPage, Integer pagesTotal, List<RubricsPagesNewsParcelable> news, Integer page) {
    if (itemsTotal == null) {
      throw new NullPointerException("Null itemsTotal");
    }
    this.itemsTotal = itemsTotal;
    if (newsPerPage == null) {
      throw new NullPointerException("Null newsPerPage");
    }
    this.newsPerPage = newsPerPage;
    if (pagesTotal == null) {
      throw new NullPointerException("Null pagesTotal");
    }
    this.pagesTotal = pagesTotal;
    if (news == null) {
      throw new NullPointerException("Null news");
    }
    this.news = news;
    if (page == null) {
      throw new NullPointerException("Null page");
    }
    this.page = page;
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
  public Integer getNewsPerPage() {
    return newsPerPage;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getNews() {
    return news;
  }

  @Override
  public String toString() {
    return "GetRubricsNewsResponseWrapperParcelable{"
        + "page=" + page + ", "
        + "itemsTotal=" + itemsTotal + ", "
        + "pagesTotal=" + pagesTotal + ", "
        + "newsPerPage=" + newsPerPage + ", "
        + "news=" + news
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Integer.equals and List.equals return false for a null argument, so a null or differing
    // value on the other side gives false instead of an exception.
    if (o instanceof GetRubricsNewsResponseWrapperParcelable) {
      GetRubricsNewsResponseWrapperParcelable that = (GetRubricsNewsResponseWrapperParcelable) o;
      return this.page.equals(that.getPage())
          && this.itemsTotal.equals(that.getItemsTotal())
          && this.pagesTotal.equals(that.getPagesTotal())
          && this.newsPerPage.equals(that.getNewsPerPage())
          && this.news.equals(that.getNews());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as the other wrappers, but in this class's
    // own property order: page, itemsTotal, pagesTotal, newsPerPage, news.
    int h = 1;
    h *= 1000003;
    h ^= page.hashCode();
    h *= 1000003;
    h ^= itemsTotal.hashCode();
    h *= 1000003;
    h ^= pagesTotal.hashCode();
    h *= 1000003;
    h ^= newsPerPage.hashCode();
    h *= 1000003;
    h ^= news.hashCode();
    return h;
  }

  static final class Builder implements GetRubricsNewsResponseWrapperParcelable.Builder {
    private Integer page;
    private Integer itemsTotal;
    private Integer pagesTotal;
    private Integer newsPerPage;
    private List<RubricsPagesNewsParcelable> news;

    Builder() {
    }

    /**
     * Copies from an existing instance without null checks, so whatever the source's getters
     * return is taken as is and only checked again in build().
     */
    private Builder(GetRubricsNewsResponseWrapperParcelable source) {
      this.page = source.getPage();
      this.itemsTotal = source.getItemsTotal();
      this.pagesTotal = source.getPagesTotal();
      this.newsPerPage = source.getNewsPerPage();
      this.news = source.getNews();
    }

    @Override
    public GetRubricsNewsResponseWrapperParcelable.Builder page(Integer page) {
      if (page == null) {
        throw new NullPointerException("Null page");
      }
      this.page = page;
      return this;
    }

    @Override
    public GetRubricsNewsResponseWrapperParcelable.Builder itemsTotal(Integer itemsTotal) {
      if (itemsTotal == null) {
        throw new NullPointerException("Null itemsTotal");
      }
      this.itemsTotal = itemsTotal;
      return this;
    }

    @Override
    public GetRubricsNewsResponseWrapperParcelable.Builder pagesTotal(Integer pagesTotal) {
      if (pagesTotal == null) {
        throw new NullPointerException("Null pagesTotal");
      }
      this.pagesTotal = pagesTotal;
      return this;
    }

    @Override
    public GetRubricsNewsResponseWrapperParcelable.Builder newsPerPage(Integer newsPerPage) {
      if (newsPerPage == null) {
        throw new NullPointerException("Null newsPerPage");
      }
      this.newsPerPage = newsPerPage;
      return this;
    }

    @Override
    public GetRubricsNewsResponseWrapperParcelable.Builder news(List<RubricsPagesNewsParcelable> videos) {
      // Rejects null at once, with the same message the constructor uses for this property.
      if (videos == null) {
        throw new NullPointerException("Null news");
      }
      this.news = videos;
      return this;
    }

    @Override
    public GetRubricsNewsResponseWrapperParcelable build() {
      // Collects the name of every unset property, each preceded by a space, so a single exception
      // lists all of them. For a builder with only page and news set, the message is "Missing
      // required properties: itemsTotal pagesTotal newsPerPage".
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
      if (this.newsPerPage == null) {
        missing += " newsPerPage";
      }
      if (this.news == null) {
        missing += " news";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // This line is reached only when all five properties are non-null, so the constructor's own
      // checks cannot fail here. The arguments follow the constructor's order, not the field
      // order.
      return new AutoValue_GetRubricsNewsResponseWrapperParcelable(this.itemsTotal, this.newsPerPage, this.pagesTotal, this.news, this.page);
    }
  }
}
