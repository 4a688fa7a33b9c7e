/*
 * Wraps a single required Error as an immutable value. Its equality and hash depend only on that
 * Error. Both the constructor and the Builder's setter throw NullPointerException on null. build()
 * throws IllegalStateException if error was never set.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Value class for ErrorResponseWrapper: what AutoValue generates for it, written out.
final class AutoValue_ErrorResponseWrapper extends ErrorResponseWrapper {

  private final Error error;

  AutoValue_ErrorResponseWrapper(Error error) {
    if (error == null) {
      throw new NullPointerException("Null error");
    }
    this.error = error;
  }

  @Override
  public Error getError() {
    return error;
  }

  @Override
  public String toString() {
    return "ErrorResponseWrapper{"
        + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ErrorResponseWrapper) {
      ErrorResponseWrapper that = (ErrorResponseWrapper) o;
      // The decision is delegated entirely to Error.equals, which compares code and message.
      return this.error.equals(that.getError());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // This is one round of the field-hash scheme, so the result is 1000003 XOR error.hashCode(),
    // for example 1000003 ^ -718379950 for an error with code 5 and no message.
    int h = 1;
    h *= 1000003;
    h ^= error.hashCode();
    return h;
  }

  static final class Builder implements ErrorResponseWrapper.Builder {
    private Error error;

    Builder() {
    }

    private Builder(ErrorResponseWrapper source) {
      this.error = source.getError();
    }

    @Override
    public ErrorResponseWrapper.Builder error(Error value) {
      if (value == null) {
        throw new NullPointerException("Null error");
      }
      this.error = value;
      return this;
    }

    @Override
    public ErrorResponseWrapper build() {
      // This is reached with error still null only when the setter was never called, because the
      // setter itself refuses null.
      String missing = "";
      if (this.error == null) {
        missing += " error";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ErrorResponseWrapper(this.error);
    }
  }
}
