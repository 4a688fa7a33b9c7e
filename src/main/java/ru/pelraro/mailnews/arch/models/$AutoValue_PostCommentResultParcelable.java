/*
 * Holds a posted comment's id and a result code as an immutable pair, with value-based equals,
 * hashCode and toString for PostCommentResultParcelable. commentId is a primitive long and needs
 * no null check, while code must be non-null. The nested Builder keeps commentId boxed so that
 * build() can still tell whether it was ever set.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Value class for PostCommentResultParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_PostCommentResultParcelable extends PostCommentResultParcelable {

  private final long commentId;
  private final Integer code;

  $AutoValue_PostCommentResultParcelable(long commentId, Integer code) {
    this.commentId = commentId;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
  }

  @Override
  public long getCommentId() {
    return commentId;
  }

  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public String toString() {
    return "PostCommentResultParcelable{"
        + "commentId=" + commentId + ", "
        + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PostCommentResultParcelable) {
      PostCommentResultParcelable that = (PostCommentResultParcelable) o;
      return this.commentId == that.getCommentId()
          && this.code.equals(that.getCode());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Reduces the long to an int the same way Long.hashCode does: XOR the high 32 bits into the
    // low ones and keep the low 32. Example: commentId 0x100000002 gives 1 ^ 0x100000002, whose
    // low 32 bits are 3.
    h ^= (int) ((commentId >>> 32) ^ commentId);
    h *= 1000003;
    h ^= code.hashCode();
    return h;
  }

  static final class Builder implements PostCommentResultParcelable.Builder {
    private Long commentId;
    private Integer code;

    Builder() {
    }

    private Builder(PostCommentResultParcelable source) {
      this.commentId = source.getCommentId();
      this.code = source.getCode();
    }

    @Override
    public PostCommentResultParcelable.Builder commentId(long value) {
      this.commentId = value;
      return this;
    }

    @Override
    public PostCommentResultParcelable.Builder code(Integer value) {
      if (value == null) {
        throw new NullPointerException("Null code");
      }
      this.code = value;
      return this;
    }

    @Override
    public PostCommentResultParcelable build() {
      String missing = "";
      // A builder made with the no-argument constructor leaves commentId null until
      // commentId(long) is called, so forgetting it fails here instead of defaulting to 0.
      if (this.commentId == null) {
        missing += " commentId";
      }
      if (this.code == null) {
        missing += " code";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PostCommentResultParcelable(this.commentId, this.code);
    }
  }
}
