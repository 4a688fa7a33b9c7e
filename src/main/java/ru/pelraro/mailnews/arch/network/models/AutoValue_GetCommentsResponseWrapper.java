/*
 * Immutable page of comments: the comments for this page, the page size and the overall item
 * count, all three required. The nested Builder checks each value as it is set and checks for
 * completeness again in build(). Getters map the fields to the JSON names "result", "perpage" and
 * "items_total". equals and hashCode cover all three fields, comparing the lists with List.equals,
 * so two wrappers match only when their comments match element by element and in order.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.Comment;

final class AutoValue_GetCommentsResponseWrapper extends GetCommentsResponseWrapper {

  private final Integer itemsTotalCount;
  private final Integer itemsPerPage;
  private final List<Comment> comments;

  private AutoValue_GetCommentsResponseWrapper(
      final Integer itemsTotalCount,
      final Integer itemsPerPage,
      final List<Comment> comments) {
    this.itemsTotalCount = itemsTotalCount;
    this.itemsPerPage = itemsPerPage;
    // The list reference is kept as passed, with no copy, so the wrapper shares the list with
    // whoever built it.
    this.comments = comments;
  }

  @Override
  @JsonProperty("result")
  public List<Comment> getComments() {
    return comments;
  }

  @Override
  @JsonProperty("perpage")
  public Integer getItemsPerPage() {
    return itemsPerPage;
  }

  @Override
  @JsonProperty("items_total")
  public Integer getItemsTotalCount() {
    return itemsTotalCount;
  }

  @Override
  public String toString() {
    return "GetCommentsResponseWrapper{"
        + "itemsTotalCount=" + itemsTotalCount + ", "
        + "itemsPerPage=" + itemsPerPage + ", "
        + "comments=" + comments
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    // Any GetCommentsResponseWrapper counts, so comparison goes through the other object's getters
    // rather than its fields.
    if (o instanceof GetCommentsResponseWrapper) {
      GetCommentsResponseWrapper that = (GetCommentsResponseWrapper) o;
      return this.itemsTotalCount.equals(that.getItemsTotalCount())
          && this.itemsPerPage.equals(that.getItemsPerPage())
          && this.comments.equals(that.getComments());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR chain over the three fields in declaration order;
    // List.hashCode folds in every comment, so hashing takes time proportional to the list length.
    int h = 1;
    h *= 1000003;
    h ^= this.itemsTotalCount.hashCode();
    h *= 1000003;
    h ^= this.itemsPerPage.hashCode();
    h *= 1000003;
    h ^= this.comments.hashCode();
    return h;
  }

  static final class Builder implements GetCommentsResponseWrapper.Builder {
    private List<Comment> comments;
    private Integer itemsPerPage;
    private Integer itemsTotalCount;

    @Override
    public GetCommentsResponseWrapper build() {
      // Collects every unset name first; calling build() on a fresh builder throws with "
      // itemsTotalCount itemsPerPage comments".
      String missing = "";
      if (this.itemsTotalCount == null) {
        missing += " itemsTotalCount";
      }
      if (this.itemsPerPage == null) {
        missing += " itemsPerPage";
      }
      if (this.comments == null) {
        missing += " comments";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetCommentsResponseWrapper(
          this.itemsTotalCount,
          this.itemsPerPage,
          this.comments);
    }

    @Override
    public GetCommentsResponseWrapper.Builder comments(final List<Comment> comments) {
      // Null fails immediately, so once any call succeeds this field stays non-null; calling the
      // setter again before build() overwrites the value.
      if (comments == null) {
        throw new NullPointerException("Null comments");
      }
      this.comments = comments;
      return this;
    }

    @Override
    public GetCommentsResponseWrapper.Builder itemsPerPage(final Integer itemsPerPage) {
      if (itemsPerPage == null) {
        throw new NullPointerException("Null itemsPerPage");
      }
      this.itemsPerPage = itemsPerPage;
      return this;
    }

    @Override
    public GetCommentsResponseWrapper.Builder itemsTotalCount(final Integer itemsTotalCount) {
      if (itemsTotalCount == null) {
        throw new NullPointerException("Null itemsTotalCount");
      }
      this.itemsTotalCount = itemsTotalCount;
      return this;
    }
  }
}
