/*
 * Holds an error code with an optional message. The code is required and the message may be null.
 * Both the constructor and the Builder's code setter reject a null code with a
 * NullPointerException whose message is "Null code". build() reports a code that was never set as
 * an IllegalStateException instead.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.exceptions.NetworkException;

// Value class for Error: what AutoValue generates for it, written out.
final class AutoValue_Error extends Error {

  private final Integer code;
  private final String message;

  AutoValue_Error(Integer code, String message) {
    // This guard lets equals and hashCode use code without a null check.
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    this.message = message;
  }

  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "Error{"
        + "code=" + code + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Error) {
      Error that = (Error) o;
      // code is compared with Integer.equals, not ==, so equal values held in different boxes
      // still match.
      return this.code.equals(that.getCode())
          && (this.message == null ? that.getMessage() == null : this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked example for code 5 and a null message. The first multiply gives 1000003, and XOR 5
    // gives 1000006. Multiplying by 1000003 wraps to -718379950, and XOR 0 for the null message
    // leaves -718379950.
    int h = 1;
    h *= 1000003;
    h ^= code.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    return h;
  }

  static final class Builder implements Error.Builder {
    private Integer code;
    private String message;

    Builder() {
    }

    private Builder(Error source) {
      this.code = source.getCode();
      this.message = source.getMessage();
    }

    @Override
    public Error.Builder code(Integer value) {
      if (value == null) {
        throw new NullPointerException("Null code");
      }
      this.code = value;
      return this;
    }

    @Override
    public Error.Builder message(String value) {
      this.message = value;
      return this;
    }

    @Override
    public Error build() {
      // Each absent required property's name is appended with a leading space. An unset code
      // therefore yields the message "Missing required properties: code".
      String missing = "";
      if (this.code == null) {
        missing += " code";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Error(this.code, this.message);
    }
  }
}
