/*
 * Holds one page of a news response (a list of news items, paging counters and an informer) as an
 * immutable value with value-based equality. A mutable Builder collects the same six properties
 * and produces the concrete subclass. Any property may be null: neither the constructor nor the
 * builder checks anything, so build() cannot fail on missing values. equals, hashCode and toString
 * all walk the properties in one order (news, itemsPerPage, pageNumber, itemsTotalCount,
 * pagesTotalCount, informer), which is not the constructor's parameter order.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.InformerParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;

// Value class for GetNewsResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetNewsResponseWrapperParcelable extends GetNewsResponseWrapperParcelable {

  private final Integer itemsTotalCount;
  private final Integer itemsPerPage;
  private final Integer pagesTotalCount;
  private final List<RubricsPagesNewsParcelable> news;
  private final InformerParcelable informer;
  private final Integer pageNumber;

  /**
   * Parameter order here is itemsTotalCount, itemsPerPage, pagesTotalCount, news, informer,
   * pageNumber. Every caller, Builder.build() included, must pass arguments in exactly this order,
   * because four of them share the Integer type and a swap would still compile.
   */
  $AutoValue_GetNewsResponseWrapperParcelable(Integer itemsTotalCount, Integer itemsPerPage, Integer pagesTotalCount, List<RubricsPagesNewsParcelable> news, InformerParcelable informer, Integer pageNumber) {
    this.itemsTotalCount = itemsTotalCount;
    this.itemsPerPage = itemsPerPage;
    this.pagesTotalCount = pagesTotalCount;
    this.news = news;
    this.informer = informer;
    this.pageNumber = pageNumber;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getNews() {
    return news;
  }

  @Override
  public Integer getItemsPerPage() {
    return itemsPerPage;
  }

  @Override
  public Integer getPageNumber() {
    return pageNumber;
  }

  @Override
  public Integer getItemsTotalCount() {
    return itemsTotalCount;
  }

  @Override
  public Integer getPagesTotalCount() {
    return pagesTotalCount;
  }

  @Override
  public InformerParcelable getInformer() {
    return informer;
  }

  @Override
  public String toString() {
    return "GetNewsResponseWrapperParcelable{"
        + "news=" + news + ", "
        + "itemsPerPage=" + itemsPerPage + ", "
        + "pageNumber=" + pageNumber + ", "
        + "itemsTotalCount=" + itemsTotalCount + ", "
        + "pagesTotalCount=" + pagesTotalCount + ", "
        + "informer=" + informer
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GetNewsResponseWrapperParcelable, not only this class, and reads the other side
    // through its getters. Each property is compared null-safely, so two nulls count as equal
    // while null against a value does not.
    if (o instanceof GetNewsResponseWrapperParcelable) {
      GetNewsResponseWrapperParcelable that = (GetNewsResponseWrapperParcelable) o;
      return (this.news == null ? that.getNews() == null : this.news.equals(that.getNews()))
          && (this.itemsPerPage == null ? that.getItemsPerPage() == null : this.itemsPerPage.equals(that.getItemsPerPage()))
          && (this.pageNumber == null ? that.getPageNumber() == null : this.pageNumber.equals(that.getPageNumber()))
          && (this.itemsTotalCount == null ? that.getItemsTotalCount() == null : this.itemsTotalCount.equals(that.getItemsTotalCount()))
          && (this.pagesTotalCount == null ? that.getPagesTotalCount() == null : this.pagesTotalCount.equals(that.getPagesTotalCount()))
          && (this.informer == null ? that.getInformer() == null : this.informer.equals(that.getInformer()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in the equals order, multiplies by 1000003 and then XORs
    // in that property's hash, with null contributing 0; equal objects therefore always hash
    // alike. The same Integer value in two different positions gives different hashes, because
    // each position is multiplied a different number of times.
    int h = 1;
    h *= 1000003;
    h ^= (news == null) ? 0 : news.hashCode();
    h *= 1000003;
    h ^= (itemsPerPage == null) ? 0 : itemsPerPage.hashCode();
    h *= 1000003;
    h ^= (pageNumber == null) ? 0 : pageNumber.hashCode();
    h *= 1000003;
    h ^= (itemsTotalCount == null) ? 0 : itemsTotalCount.hashCode();
    h *= 1000003;
    h ^= (pagesTotalCount == null) ? 0 : pagesTotalCount.hashCode();
    h *= 1000003;
    h ^= (informer == null) ? 0 : informer.hashCode();
    return h;
  }

  /**
   * Mutable and unchecked: any setter may be skipped or given null, and that property is simply
   * null in the built object.
   */
  static final class Builder implements GetNewsResponseWrapperParcelable.Builder {
    private List<RubricsPagesNewsParcelable> news;
    private Integer itemsPerPage;
    private Integer pageNumber;
    private Integer itemsTotalCount;
    private Integer pagesTotalCount;
    private InformerParcelable informer;

    Builder() {
    }

    /**
     * Copies each property of an existing instance so it can be changed and rebuilt; the news list
     * and informer are taken by reference, so the new builder shares them with the source.
     */
    private Builder(GetNewsResponseWrapperParcelable source) {
      this.news = source.getNews();
      this.itemsPerPage = source.getItemsPerPage();
      this.pageNumber = source.getPageNumber();
      this.itemsTotalCount = source.getItemsTotalCount();
      this.pagesTotalCount = source.getPagesTotalCount();
      this.informer = source.getInformer();
    }

    @Override
    public GetNewsResponseWrapperParcelable.Builder news(List<RubricsPagesNewsParcelable> val) {
      this.news = val;
      return this;
    }

    @Override
    public GetNewsResponseWrapperParcelable.Builder itemsPerPage(Integer val) {
      this.itemsPerPage = val;
      return this;
    }

    @Override
    public GetNewsResponseWrapperParcelable.Builder pageNumber(Integer val) {
      this.pageNumber = val;
      return this;
    }

    @Override
    public GetNewsResponseWrapperParcelable.Builder itemsTotalCount(Integer val) {
      this.itemsTotalCount = val;
      return this;
    }

    @Override
    public GetNewsResponseWrapperParcelable.Builder pagesTotalCount(Integer val) {
      this.pagesTotalCount = val;
      return this;
    }

    @Override
    public GetNewsResponseWrapperParcelable.Builder informer(InformerParcelable val) {
      this.informer = val;
      return this;
    }

    @Override
    public GetNewsResponseWrapperParcelable build() {
      // Arguments are rearranged here to match the constructor's parameter order rather than the
      // builder's field order.
      return new AutoValue_GetNewsResponseWrapperParcelable(this.itemsTotalCount, this.itemsPerPage, this.pagesTotalCount, this.news, this.informer, this.pageNumber);
    }
  }
}
