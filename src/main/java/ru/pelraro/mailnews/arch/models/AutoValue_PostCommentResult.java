/*
 * Carries the result of posting a comment: a required comment id and an optional integer code,
 * read from the JSON keys comment_id and code. The Builder stores the id boxed, so build can
 * reject a result whose id was never set, while code may stay null.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_PostCommentResult extends PostCommentResult {

  private final long commentId;
  private final Integer code;

  private AutoValue_PostCommentResult(
      long commentId,
      @Nullable Integer code) {
    this.commentId = commentId;
    this.code = code;
  }

  @JsonProperty("comment_id")
  @Override
  public long getCommentId() {
    return commentId;
  }

  @JsonProperty("code")
  @Nullable
  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public String toString() {
    return "PostCommentResult{"
        + "commentId=" + commentId + ", "
        + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PostCommentResult) {
      PostCommentResult that = (PostCommentResult) o;
      return (this.commentId == that.getCommentId())
           && ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The compound XOR narrows the long to int implicitly after the high and low halves are
    // folded, so commentId 7 contributes 7 and commentId 1L << 32 contributes 1.
    h$ ^= (commentId >>> 32) ^ commentId;
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    return h$;
  }

  static final class Builder implements PostCommentResult.Builder {
    private Long commentId;
    private Integer code;
    Builder() {
    }
    @Override
    public PostCommentResult.Builder commentId(long commentId) {
      this.commentId = commentId;
      return this;
    }
    @Override
    public PostCommentResult.Builder code(@Nullable Integer code) {
      this.code = code;
      return this;
    }
    @Override
    public PostCommentResult build() {
      // Only commentId is required; a commentId of 0 passes, because the check is for null, not
      // zero.
      String missing = "";
      if (this.commentId == null) {
        missing += " commentId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PostCommentResult(
          this.commentId,
          this.code);
    }
  }

}
