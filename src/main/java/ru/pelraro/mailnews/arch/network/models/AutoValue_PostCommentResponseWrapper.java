/*
 * Wraps the response to posting a comment, read from JSON as a result object and an error object,
 * both optional. Nothing ties the two together: the Builder accepts any combination, so an
 * instance may carry a result, an error, both or neither. Callers therefore check each getter for
 * null. equals and hashCode delegate to PostCommentResult and PostCommentError, so their own
 * equality decides whether two wrappers match.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import ru.pelraro.mailnews.arch.models.PostCommentResult;

final class AutoValue_PostCommentResponseWrapper extends PostCommentResponseWrapper {

  private final PostCommentResult result;

  private final PostCommentError error;

  private AutoValue_PostCommentResponseWrapper(
      @Nullable PostCommentResult result,
      @Nullable PostCommentError error) {
    this.result = result;
    this.error = error;
  }

  @JsonProperty("result")
  @Nullable
  @Override
  public PostCommentResult getResult() {
    return result;
  }

  @JsonProperty("error")
  @Nullable
  @Override
  public PostCommentError getError() {
    return error;
  }

  @Override
  public String toString() {
    return "PostCommentResponseWrapper{"
        + "result=" + result + ", "
        + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PostCommentResponseWrapper) {
      PostCommentResponseWrapper that = (PostCommentResponseWrapper) o;
      // Two wrappers with null results and equal errors are equal, while a null on one side
      // against a value on the other never is.
      return ((this.result == null) ? (that.getResult() == null) : this.result.equals(that.getResult()))
          && ((this.error == null) ? (that.getError() == null) : this.error.equals(that.getError()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (result == null) ? 0 : this.result.hashCode();
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : this.error.hashCode();
    return h$;
  }

  static final class Builder implements PostCommentResponseWrapper.Builder {
    private PostCommentResult result;
    private PostCommentError error;
    Builder() {
    }
    @Override
    public PostCommentResponseWrapper.Builder result(@Nullable PostCommentResult result) {
      this.result = result;
      return this;
    }
    @Override
    public PostCommentResponseWrapper.Builder error(@Nullable PostCommentError error) {
      this.error = error;
      return this;
    }
    /**
     * build may run more than once, and each instance receives the builder's current result and
     * error references as they are.
     */
    @Override
    public PostCommentResponseWrapper build() {
      return new AutoValue_PostCommentResponseWrapper(
          this.result,
          this.error);
    }
  }

}
