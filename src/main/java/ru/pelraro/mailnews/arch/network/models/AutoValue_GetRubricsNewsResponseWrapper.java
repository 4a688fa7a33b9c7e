/*
 * Holds one page of rubric news as an immutable value. Only the news list is required. The
 * counters, the page number and the parent rubric's id and name may each be null. Each getter's
 * @JsonProperty names the JSON key it maps to. The nested Builder enforces just the list: its
 * setter rejects null and build() reports the list if it was never set. equals and hashCode are
 * null-safe for the six optional properties and compare the list directly.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricPageNews;

final class AutoValue_GetRubricsNewsResponseWrapper extends GetRubricsNewsResponseWrapper {

  /**
   * Any of these may be null in a built instance except news; callers must check the optional
   * getters before unboxing, or a NullPointerException follows.
   */
  private final Integer itemsTotal;
  private final Integer newsPerPage;
  private final Integer pagesTotal;
  private final List<RubricPageNews> news;
  private final Integer page;
  private final Long parentRubricId;
  private final String parentRubricName;

  private AutoValue_GetRubricsNewsResponseWrapper(
      @Nullable Integer itemsTotal,
      @Nullable Integer newsPerPage,
      @Nullable Integer pagesTotal,
      List<RubricPageNews> news,
      @Nullable Integer page,
      @Nullable Long parentRubricId,
      @Nullable String parentRubricName) {
    this.itemsTotal = itemsTotal;
    this.newsPerPage = newsPerPage;
    this.pagesTotal = pagesTotal;
    this.news = news;
    this.page = page;
    this.parentRubricId = parentRubricId;
    this.parentRubricName = parentRubricName;
  }

  @JsonProperty("items_total")
  @Nullable
  @Override
  public Integer getItemsTotal() {
    return itemsTotal;
  }

  @JsonProperty("perpage")
  @Nullable
  @Override
  public Integer getNewsPerPage() {
    return newsPerPage;
  }

  @JsonProperty("pages_total")
  @Nullable
  @Override
  public Integer getPagesTotal() {
    return pagesTotal;
  }

  /**
   * The one property that is never null, so code reading a built instance can iterate it without a
   * check; an empty list is still allowed.
   */
  @JsonProperty("result")
  @Override
  public List<RubricPageNews> getNews() {
    return news;
  }

  @JsonProperty("page")
  @Nullable
  @Override
  public Integer getPage() {
    return page;
  }

  /**
   * The parent rubric's id and name come from "parent_rubric_id" and "parent_rubric_name" and are
   * independent: either can be null while the other is set.
   */
  @JsonProperty("parent_rubric_id")
  @Nullable
  @Override
  public Long getParentRubricId() {
    return parentRubricId;
  }

  @JsonProperty("parent_rubric_name")
  @Nullable
  @Override
  public String getParentRubricName() {
    return parentRubricName;
  }

  @Override
  public String toString() {
    return "GetRubricsNewsResponseWrapper{"
        + "itemsTotal=" + itemsTotal + ", "
        + "newsPerPage=" + newsPerPage + ", "
        + "pagesTotal=" + pagesTotal + ", "
        + "news=" + news + ", "
        + "page=" + page + ", "
        + "parentRubricId=" + parentRubricId + ", "
        + "parentRubricName=" + parentRubricName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetRubricsNewsResponseWrapper) {
      GetRubricsNewsResponseWrapper that = (GetRubricsNewsResponseWrapper) o;
      // Each optional property is compared null-safely (both null counts as equal), while news is
      // compared directly because the builder guarantees it is non-null.
      return (this.itemsTotal == null ? that.getItemsTotal() == null : this.itemsTotal.equals(that.getItemsTotal()))
           && (this.newsPerPage == null ? that.getNewsPerPage() == null : this.newsPerPage.equals(that.getNewsPerPage()))
           && (this.pagesTotal == null ? that.getPagesTotal() == null : this.pagesTotal.equals(that.getPagesTotal()))
           && (this.news.equals(that.getNews()))
           && (this.page == null ? that.getPage() == null : this.page.equals(that.getPage()))
           && (this.parentRubricId == null ? that.getParentRubricId() == null : this.parentRubricId.equals(that.getParentRubricId()))
           && (this.parentRubricName == null ? that.getParentRubricName() == null : this.parentRubricName.equals(that.getParentRubricName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Null optional properties hash as 0; with itemsTotal null the first step is 1 * 1000003 ^ 0 =
    // 1000003.
    h$ ^= (itemsTotal == null) ? 0 : itemsTotal.hashCode();
    h$ *= 1000003;
    h$ ^= (newsPerPage == null) ? 0 : newsPerPage.hashCode();
    h$ *= 1000003;
    h$ ^= (pagesTotal == null) ? 0 : pagesTotal.hashCode();
    h$ *= 1000003;
    h$ ^= news.hashCode();
    h$ *= 1000003;
    h$ ^= (page == null) ? 0 : page.hashCode();
    h$ *= 1000003;
    h$ ^= (parentRubricId == null) ? 0 : parentRubricId.hashCode();
    h$ *= 1000003;
    h$ ^= (parentRubricName == null) ? 0 : parentRubricName.hashCode();
    return h$;
  }

  /**
   * Holds values until build(); a property that is not set stays null, which is a valid final
   * value for every property except news.
   */
  static final class Builder implements GetRubricsNewsResponseWrapper.Builder {
    private Integer itemsTotal;
    private Integer newsPerPage;
    private Integer pagesTotal;
    private List<RubricPageNews> news;
    private Integer page;
    private Long parentRubricId;
    private String parentRubricName;
    Builder() {
    }
    /**
     * Accepts null, so calling a setter with null clears a value set earlier instead of failing.
     */
    @Override
    public GetRubricsNewsResponseWrapper.Builder itemsTotal(@Nullable Integer itemsTotal) {
      this.itemsTotal = itemsTotal;
      return this;
    }
    @Override
    public GetRubricsNewsResponseWrapper.Builder newsPerPage(@Nullable Integer newsPerPage) {
      this.newsPerPage = newsPerPage;
      return this;
    }
    @Override
    public GetRubricsNewsResponseWrapper.Builder pagesTotal(@Nullable Integer pagesTotal) {
      this.pagesTotal = pagesTotal;
      return this;
    }
    /**
     * The only setter that validates its argument, matching news being the only required property.
     */
    @Override
    public GetRubricsNewsResponseWrapper.Builder news(List<RubricPageNews> news) {
      if (news == null) {
        throw new NullPointerException("Null news");
      }
      this.news = news;
      return this;
    }
    @Override
    public GetRubricsNewsResponseWrapper.Builder page(@Nullable Integer page) {
      this.page = page;
      return this;
    }
    @Override
    public GetRubricsNewsResponseWrapper.Builder parentRubricId(@Nullable Long parentRubricId) {
      this.parentRubricId = parentRubricId;
      return this;
    }
    @Override
    public GetRubricsNewsResponseWrapper.Builder parentRubricName(@Nullable String parentRubricName) {
      this.parentRubricName = parentRubricName;
      return this;
    }
    @Override
    public GetRubricsNewsResponseWrapper build() {
      // Only news is checked, so the message, when thrown, is always "Missing required properties:
      // news"; the optional properties pass through even if none were set.
      String missing = "";
      if (this.news == null) {
        missing += " news";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetRubricsNewsResponseWrapper(
          this.itemsTotal,
          this.newsPerPage,
          this.pagesTotal,
          this.news,
          this.page,
          this.parentRubricId,
          this.parentRubricName);
    }
  }

}
