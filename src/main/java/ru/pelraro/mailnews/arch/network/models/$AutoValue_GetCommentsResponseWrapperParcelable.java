/*
 * Immutable page of comments: a list of CommentsParcelable plus two Integer counters, a total item
 * count and a per-page size, none of which may be null. Instances come from the constructor or the
 * nested Builder. The Builder's setters reject null at once, and build() reports any property
 * never set before passing the values to AutoValue_GetCommentsResponseWrapperParcelable. equals,
 * hashCode and toString all use the order comments, itemsPerPage, itemsTotalCount, which differs
 * from the constructor's argument order.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.CommentsParcelable;

// Value class for GetCommentsResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetCommentsResponseWrapperParcelable extends GetCommentsResponseWrapperParcelable {

  private final Integer itemsTotalCount;
  private final Integer itemsPerPage;
  private final List<CommentsParcelable> comments;

  /**
   * Argument order is itemsTotalCount, itemsPerPage, comments. The two Integers share a type, so
   * swapping them at a call site compiles and silently exchanges the counts. The first null
   * argument in this order is the one named in the exception.
   */
  $AutoValue_GetCommentsResponseWrapperParcelable(Integer itemsTotalCount, Integer itemsPerPage, List<CommentsParcelable> comments) {
    if (itemsTotalCount == null) {
      throw new NullPointerException("Null itemsTotalCount");
    }
    this.itemsTotalCount = itemsTotalCount;
    if (itemsPerPage == null) {
      throw new NullPointerException("Null itemsPerPage");
    }
    this.itemsPerPage = itemsPerPage;
    if (comments == null) {
      throw new NullPointerException("Null comments");
    }
    this.comments = comments;
  }

  @Override
  public List<CommentsParcelable> getComments() {
    return comments;
  }

  @Override
  public Integer getItemsPerPage() {
    return itemsPerPage;
  }

  @Override
  public Integer getItemsTotalCount() {
    return itemsTotalCount;
  }

  @Override
  public String toString() {
    return "GetCommentsResponseWrapperParcelable{"
        + "comments=" + comments + ", "
        + "itemsPerPage=" + itemsPerPage + ", "
        + "itemsTotalCount=" + itemsTotalCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetCommentsResponseWrapperParcelable) {
      GetCommentsResponseWrapperParcelable that = (GetCommentsResponseWrapperParcelable) o;
      // The Integer counts are compared with equals, not ==, so values outside the small
      // boxed-integer cache still match when their numbers are the same.
      return this.comments.equals(that.getComments())
          && this.itemsPerPage.equals(that.getItemsPerPage())
          && this.itemsTotalCount.equals(that.getItemsTotalCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds fields as h = (h * 1000003) ^ hash, wrapping on overflow. An Integer hashes to its own
    // value, so swapping itemsPerPage 20 with itemsTotalCount 100 gives a different hash, just as
    // equals would treat the two values as different.
    int h = 1;
    h *= 1000003;
    h ^= comments.hashCode();
    h *= 1000003;
    h ^= itemsPerPage.hashCode();
    h *= 1000003;
    h ^= itemsTotalCount.hashCode();
    return h;
  }

  static final class Builder implements GetCommentsResponseWrapperParcelable.Builder {
    private List<CommentsParcelable> comments;
    private Integer itemsPerPage;
    private Integer itemsTotalCount;

    Builder() {
    }

    /**
     * Starts a builder from an existing value by taking its three references as they are; the
     * comments list is shared with the source, not copied.
     */
    private Builder(GetCommentsResponseWrapperParcelable source) {
      this.comments = source.getComments();
      this.itemsPerPage = source.getItemsPerPage();
      this.itemsTotalCount = source.getItemsTotalCount();
    }

    @Override
    public GetCommentsResponseWrapperParcelable.Builder comments(List<CommentsParcelable> comments) {
      if (comments == null) {
        throw new NullPointerException("Null comments");
      }
      this.comments = comments;
      return this;
    }

    @Override
    public GetCommentsResponseWrapperParcelable.Builder itemsPerPage(Integer itemsPerPage) {
      if (itemsPerPage == null) {
        throw new NullPointerException("Null itemsPerPage");
      }
      this.itemsPerPage = itemsPerPage;
      return this;
    }

    @Override
    public GetCommentsResponseWrapperParcelable.Builder itemsTotalCount(Integer itemsTotalCount) {
      if (itemsTotalCount == null) {
        throw new NullPointerException("Null itemsTotalCount");
      }
      this.itemsTotalCount = itemsTotalCount;
      return this;
    }

    @Override
    public GetCommentsResponseWrapperParcelable build() {
      // Only properties never set can be null here. The message lists each missing name after a
      // space, in the order comments, itemsPerPage, itemsTotalCount.
      String missing = "";
      if (this.comments == null) {
        missing += " comments";
      }
      if (this.itemsPerPage == null) {
        missing += " itemsPerPage";
      }
      if (this.itemsTotalCount == null) {
        missing += " itemsTotalCount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments are reordered to match the constructor, total count first and comments last.
      return new AutoValue_GetCommentsResponseWrapperParcelable(this.itemsTotalCount, this.itemsPerPage, this.comments);
    }
  }
}
