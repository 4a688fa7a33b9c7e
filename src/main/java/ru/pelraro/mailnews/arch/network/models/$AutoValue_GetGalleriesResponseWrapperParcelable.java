/*
 * Immutable page of gallery news: a list of GalleriesNewsParcelable plus four Integer paging
 * values (total items, items per page, total pages and current page), none of which may be null.
 * Values are built directly or through the nested Builder. The Builder's setters reject null, and
 * its build() names every property never set. The constructor, the Builder's fields and the
 * equals/hashCode/toString sequence each use their own order, so any added field has to be
 * threaded through all three.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.GalleriesNewsParcelable;

// Value class for GetGalleriesResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetGalleriesResponseWrapperParcelable extends GetGalleriesResponseWrapperParcelable {

  private final Integer itemsTotal;
  private final Integer perPage;
  private final Integer pagesTotal;
  private final List<GalleriesNewsParcelable> galleriesNews;
  private final Integer page;

  /**
   * Argument order is itemsTotal, perPage, pagesTotal, galleriesNews, page. Four of the five are
   * Integer, so a misordered call still compiles and mixes up paging values. The numbers are not
   * checked against each other: itemsTotal 45, perPage 10 and pagesTotal 3 are stored as given.
   */
  $AutoValue_GetGalleriesResponseWrapperParcelable(Integer itemsTotal, Integer perPage, Integer pagesTotal, List<GalleriesNewsParcelable> galleriesNews, Integer page) {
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
    if (galleriesNews == null) {
      throw new NullPointerException("Null galleriesNews");
    }
    this.galleriesNews = galleriesNews;
    if (page == null) {
      throw new NullPointerException("Null page");
    }
    this.page = page;
  }

  @Override
  public List<GalleriesNewsParcelable> getGalleriesNews() {
    return galleriesNews;
  }

  @Override
  public Integer getPerPage() {
    return perPage;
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
  public Integer getPage() {
    return page;
  }

  @Override
  public String toString() {
    return "GetGalleriesResponseWrapperParcelable{"
        + "galleriesNews=" + galleriesNews + ", "
        + "perPage=" + perPage + ", "
        + "itemsTotal=" + itemsTotal + ", "
        + "pagesTotal=" + pagesTotal + ", "
        + "page=" + page
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetGalleriesResponseWrapperParcelable) {
      GetGalleriesResponseWrapperParcelable that = (GetGalleriesResponseWrapperParcelable) o;
      // Compares in the order galleriesNews, perPage, itemsTotal, pagesTotal, page, stopping at
      // the first mismatch. The list is compared element by element through its own equals.
      return this.galleriesNews.equals(that.getGalleriesNews())
          && this.perPage.equals(that.getPerPage())
          && this.itemsTotal.equals(that.getItemsTotal())
          && this.pagesTotal.equals(that.getPagesTotal())
          && this.page.equals(that.getPage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs five rounds of h = (h * 1000003) ^ field hash, in the equals order. Integers hash to
    // their values, so page 1 and page 2 of otherwise equal responses differ only in the last xor,
    // by 1 ^ 2 = 3 in the low bits.
    int h = 1;
    h *= 1000003;
    h ^= galleriesNews.hashCode();
    h *= 1000003;
    h ^= perPage.hashCode();
    h *= 1000003;
    h ^= itemsTotal.hashCode();
    h *= 1000003;
    h ^= pagesTotal.hashCode();
    h *= 1000003;
    h ^= page.hashCode();
    return h;
  }

  static final class Builder implements GetGalleriesResponseWrapperParcelable.Builder {
    private List<GalleriesNewsParcelable> galleriesNews;
    private Integer perPage;
    private Integer itemsTotal;
    private Integer pagesTotal;
    private Integer page;

    Builder() {
    }

    /**
     * Takes all five references from an existing value; the galleriesNews list is shared with it
     * rather than copied.
     */
    private Builder(GetGalleriesResponseWrapperParcelable source) {
      this.galleriesNews = source.getGalleriesNews();
      this.perPage = source.getPerPage();
      this.itemsTotal = source.getItemsTotal();
      this.pagesTotal = source.getPagesTotal();
      this.page = source.getPage();
    }

    @Override
    public GetGalleriesResponseWrapperParcelable.Builder galleriesNews(List<GalleriesNewsParcelable> galleriesNews) {
      if (galleriesNews == null) {
        throw new NullPointerException("Null galleriesNews");
      }
      this.galleriesNews = galleriesNews;
      return this;
    }

    @Override
    public GetGalleriesResponseWrapperParcelable.Builder perPage(Integer perPage) {
      if (perPage == null) {
        throw new NullPointerException("Null perPage");
      }
      this.perPage = perPage;
      return this;
    }

    @Override
    public GetGalleriesResponseWrapperParcelable.Builder itemsTotal(Integer itemsTotal) {
      if (itemsTotal == null) {
        throw new NullPointerException("Null itemsTotal");
      }
      this.itemsTotal = itemsTotal;
      return this;
    }

    @Override
    public GetGalleriesResponseWrapperParcelable.Builder pagesTotal(Integer pagesTotal) {
      if (pagesTotal == null) {
        throw new NullPointerException("Null pagesTotal");
      }
      this.pagesTotal = pagesTotal;
      return this;
    }

    @Override
    public GetGalleriesResponseWrapperParcelable.Builder page(Integer page) {
      if (page == null) {
        throw new NullPointerException("Null page");
      }
      this.page = page;
      return this;
    }

    @Override
    public GetGalleriesResponseWrapperParcelable build() {
      // With only galleriesNews and page set, the message is "Missing required properties: perPage
      // itemsTotal pagesTotal".
      String missing = "";
      if (this.galleriesNews == null) {
        missing += " galleriesNews";
      }
      if (this.perPage == null) {
        missing += " perPage";
      }
      if (this.itemsTotal == null) {
        missing += " itemsTotal";
      }
      if (this.pagesTotal == null) {
        missing += " pagesTotal";
      }
      if (this.page == null) {
        missing += " page";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reorders the builder's fields into the constructor's order. When editing this call, check
      // that each Integer lands in its own slot, since a swap still compiles.
      return new AutoValue_GetGalleriesResponseWrapperParcelable(this.itemsTotal, this.perPage, this.pagesTotal, this.galleriesNews, this.page);
    }
  }
}
