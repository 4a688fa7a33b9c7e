/*
 * Holds one page of a news listing: the page number, items per page, total pages, total items and
 * the news list, each read through the parent type's getters. The nested Builder collects values
 * through chained setters, and build() passes them on to a concrete subclass. equals, hashCode and
 * toString all read the fields in the order page, perPage, pagesTotal, itemsTotal, news.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;

// Value class for GetMainNewsResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetMainNewsResponseWrapperParcelable extends GetMainNewsResponseWrapperParcelable {

  private final Integer itemsTotal;
  private final Integer perPage;
  private final Integer pagesTotal;
  private final Integer page;
  private final List<RubricsPagesNewsParcelable> news;

  /**
   * The parameter order (itemsTotal, perPage, pagesTotal, page, news) differs from the order the
   * other methods use. The news list is stored as the same reference the caller passed.
   */
  $AutoValue_GetMainNewsResponseWrapperParcelable(Integer itemsTotal, Integer perPage, Integer pagesTotal, Integer page, List<RubricsPagesNewsParcelable> news) {
    this.itemsTotal = itemsTotal;
    this.perPage = perPage;
    this.pagesTotal = pagesTotal;
    this.page = page;
    this.news = news;
  }

  @Override
  public Integer getPage() {
    return page;
  }

  @Override
  public Integer getPerPage() {
    return perPage;
  }

  @Override
  public Integer getPagesTotal() {
    return pagesTotal;
  }

  @Override
  public Integer getItemsTotal() {
    return itemsTotal;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getNews() {
    return news;
  }

  @Override
  public String toString() {
    return "GetMainNewsResponseWrapperParcelable{"
        + "page=" + page + ", "
        + "perPage=" + perPage + ", "
        + "pagesTotal=" + pagesTotal + ", "
        + "itemsTotal=" + itemsTotal + ", "
        + "news=" + news
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetMainNewsResponseWrapperParcelable) {
      GetMainNewsResponseWrapperParcelable that = (GetMainNewsResponseWrapperParcelable) o;
      // Compares each field null-safely against the other object's getters; a null page only
      // matches a null page, so an unset page never equals a page of 0.
      return (this.page == null ? that.getPage() == null : this.page.equals(that.getPage()))
          && (this.perPage == null ? that.getPerPage() == null : this.perPage.equals(that.getPerPage()))
          && (this.pagesTotal == null ? that.getPagesTotal() == null : this.pagesTotal.equals(that.getPagesTotal()))
          && (this.itemsTotal == null ? that.getItemsTotal() == null : this.itemsTotal.equals(that.getItemsTotal()))
          && (this.news == null ? that.getNews() == null : this.news.equals(that.getNews()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash; an Integer
    // hashes to its value and null to 0. For page 2, the first round gives 1000003 XOR 2 =
    // 1000001, and four more rounds follow for the remaining fields.
    int h = 1;
    h *= 1000003;
    h ^= (page == null) ? 0 : page.hashCode();
    h *= 1000003;
    h ^= (perPage == null) ? 0 : perPage.hashCode();
    h *= 1000003;
    h ^= (pagesTotal == null) ? 0 : pagesTotal.hashCode();
    h *= 1000003;
    h ^= (itemsTotal == null) ? 0 : itemsTotal.hashCode();
    h *= 1000003;
    h ^= (news == null) ? 0 : news.hashCode();
    return h;
  }

  static final class Builder implements GetMainNewsResponseWrapperParcelable.Builder {
    private Integer page;
    private Integer perPage;
    private Integer pagesTotal;
    private Integer itemsTotal;
    private List<RubricsPagesNewsParcelable> news;

    Builder() {
    }

    private Builder(GetMainNewsResponseWrapperParcelable source) {
      this.page = source.getPage();
      this.perPage = source.getPerPage();
      this.pagesTotal = source.getPagesTotal();
      this.itemsTotal = source.getItemsTotal();
      this.news = source.getNews();
    }

    @Override
    public GetMainNewsResponseWrapperParcelable.Builder page(Integer val) {
      this.page = val;
      return this;
    }

    @Override
    public GetMainNewsResponseWrapperParcelable.Builder perPage(Integer val) {
      this.perPage = val;
      return this;
    }

    @Override
    public GetMainNewsResponseWrapperParcelable.Builder pagesTotal(Integer val) {
      this.pagesTotal = val;
      return this;
    }

    @Override
    public GetMainNewsResponseWrapperParcelable.Builder itemsTotal(Integer val) {
      this.itemsTotal = val;
      return this;
    }

    @Override
    public GetMainNewsResponseWrapperParcelable.Builder news(List<RubricsPagesNewsParcelable> val) {
      this.news = val;
      return this;
    }

    @Override
    public GetMainNewsResponseWrapperParcelable build() {
      // Values go in the constructor's parameter order rather than the builder's field order. Four
      // of the five are Integer, so a mix-up among them would compile unnoticed. Unset values
      // arrive as null.
      return new AutoValue_GetMainNewsResponseWrapperParcelable(this.itemsTotal, this.perPage, this.pagesTotal, this.page, this.news);
    }
  }
}
