/*
 * Immutable wrapper holding exactly one non-null ErrorParcelable, with equality, hashing and
 * toString delegating to that error. Its Builder's build() throws IllegalStateException if error
 * was never set, and otherwise passes the error to the AutoValue_ErrorResponseWrapperParcelable
 * constructor.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// Value class for ErrorResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_ErrorResponseWrapperParcelable extends ErrorResponseWrapperParcelable {

  private final ErrorParcelable error;

  $AutoValue_ErrorResponseWrapperParcelable(ErrorParcelable error) {
    if (error == null) {
      throw new NullPointerException("Null error");
    }
    this.error = error;
  }

  @Override
  public ErrorParcelable getError() {
    return error;
  }

  @Override
  public String toString() {
    return "ErrorResponseWrapperParcelable{"
        + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ErrorResponseWrapperParcelable) {
      ErrorResponseWrapperParcelable that = (ErrorResponseWrapperParcelable) o;
      // Delegates to ErrorParcelable.equals, so two wrappers match when their errors have equal
      // code and message.
      return this.error.equals(that.getError());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is 1000003 ^ error.hashCode(), which keeps the hash consistent with equals, since
    // both depend only on the error.
    int h = 1;
    h *= 1000003;
    h ^= error.hashCode();
    return h;
  }

  static final class Builder implements ErrorResponseWrapperParcelable.Builder {
    private ErrorParcelable error;

    Builder() {
    }

    /**
     * Copies the error from an existing wrapper, so a caller can replace it and build a new
     * instance without altering the source.
     */
    private Builder(ErrorResponseWrapperParcelable source) {
      this.error = source.getError();
    }

    @Override
    public ErrorResponseWrapperParcelable.Builder error(ErrorParcelable error) {
      if (error == null) {
        throw new NullPointerException("Null error");
      }
      this.error = error;
      return this;
    }

    @Override
    public ErrorResponseWrapperParcelable build() {
      // The setter already rejects null, so error is null here only when error(...) was never
      // called. The message then reads "Missing required properties: error".
      String missing = "";
      if (this.error == null) {
        missing += " error";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ErrorResponseWrapperParcelable(this.error);
    }
  }
}
