/*
 * Holds an error reported for a posted comment as an optional message and an optional integer
 * code, under the JSON keys message and code. The Builder stores either value without checks and
 * build hands both to the private constructor, so one or both may be null. Equality and hashing
 * are null-aware over message and then code.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_PostCommentError extends PostCommentError {

  private final String message;

  private final Integer code;

  private AutoValue_PostCommentError(
      @Nullable String message,
      @Nullable Integer code) {
    this.message = message;
    this.code = code;
  }

  @JsonProperty("message")
  @Nullable
  @Override
  public String getMessage() {
    return message;
  }

  @JsonProperty("code")
  @Nullable
  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public String toString() {
    return "PostCommentError{"
        + "message=" + message + ", "
        + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PostCommentError) {
      PostCommentError that = (PostCommentError) o;
      return ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : this.message.hashCode();
    h$ *= 1000003;
    // A null code adds 0, and code 0 also adds 0 through Integer.hashCode, so the two hash alike.
    // equals still tells them apart, because a null code matches only null.
    h$ ^= (code == null) ? 0 : this.code.hashCode();
    return h$;
  }

  static final class Builder implements PostCommentError.Builder {
    private String message;
    private Integer code;
    Builder() {
    }
    @Override
    public PostCommentError.Builder message(@Nullable String message) {
      this.message = message;
      return this;
    }
    @Override
    public PostCommentError.Builder code(@Nullable Integer code) {
      this.code = code;
      return this;
    }
    @Override
    public PostCommentError build() {
      return new AutoValue_PostCommentError(
          this.message,
          this.code);
    }
  }

}
