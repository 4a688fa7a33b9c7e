/*
 * Immutable holder for two lists of Long ids, story ids and comment ids, that refuses null for
 * either list. Values come from the constructor or from the nested Builder. The Builder's setters
 * and build() apply the same null rule before handing both lists to
 * AutoValue_AllSubscriptionsResponseWrapperParcelable. equals, hashCode and toString all read the
 * lists in the same order, storyIds then commentIds, so two holders with equal lists compare equal
 * and hash alike.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;

// Value class for AllSubscriptionsResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_AllSubscriptionsResponseWrapperParcelable extends AllSubscriptionsResponseWrapperParcelable {

  private final List<Long> storyIds;
  private final List<Long> commentIds;

  /**
   * Checks run in field order, so when both arguments are null the exception names storyIds. Each
   * list is kept as the very reference passed in, so later changes to a mutable list show through
   * the getters and change equals and hashCode.
   */
  $AutoValue_AllSubscriptionsResponseWrapperParcelable(List<Long> storyIds, List<Long> commentIds) {
    if (storyIds == null) {
      throw new NullPointerException("Null storyIds");
    }
    this.storyIds = storyIds;
    if (commentIds == null) {
      throw new NullPointerException("Null commentIds");
    }
    this.commentIds = commentIds;
  }

  @Override
  public List<Long> getStoryIds() {
    return storyIds;
  }

  @Override
  public List<Long> getCommentIds() {
    return commentIds;
  }

  @Override
  public String toString() {
    return "AllSubscriptionsResponseWrapperParcelable{"
        + "storyIds=" + storyIds + ", "
        + "commentIds=" + commentIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AllSubscriptionsResponseWrapperParcelable, not only this class, and reads the
    // other side through its getters.
    if (o instanceof AllSubscriptionsResponseWrapperParcelable) {
      AllSubscriptionsResponseWrapperParcelable that = (AllSubscriptionsResponseWrapperParcelable) o;
      return this.storyIds.equals(that.getStoryIds())
          && this.commentIds.equals(that.getCommentIds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in as h = (h * 1000003) ^ field hash, with int overflow wrapping. With
    // two empty lists (hash 1 each), the first round turns 1 into 1000003 and then 1000002.
    h *= 1000003;
    h ^= storyIds.hashCode();
    h *= 1000003;
    h ^= commentIds.hashCode();
    return h;
  }

  static final class Builder implements AllSubscriptionsResponseWrapperParcelable.Builder {
    private List<Long> storyIds;
    private List<Long> commentIds;

    Builder() {
    }

    private Builder(AllSubscriptionsResponseWrapperParcelable source) {
      this.storyIds = source.getStoryIds();
      this.commentIds = source.getCommentIds();
    }

    @Override
    public AllSubscriptionsResponseWrapperParcelable.Builder storyIds(List<Long> value) {
      if (value == null) {
        throw new NullPointerException("Null storyIds");
      }
      this.storyIds = value;
      return this;
    }

    @Override
    public AllSubscriptionsResponseWrapperParcelable.Builder commentIds(List<Long> value) {
      if (value == null) {
        throw new NullPointerException("Null commentIds");
      }
      this.commentIds = value;
      return this;
    }

    @Override
    public AllSubscriptionsResponseWrapperParcelable build() {
      // The setters already reject null, so this check only catches properties that were never
      // set. Names gather with a leading space, giving "Missing required properties: storyIds
      // commentIds" when neither was set.
      String missing = "";
      if (this.storyIds == null) {
        missing += " storyIds";
      }
      if (this.commentIds == null) {
        missing += " commentIds";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AllSubscriptionsResponseWrapperParcelable(this.storyIds, this.commentIds);
    }
  }
}
