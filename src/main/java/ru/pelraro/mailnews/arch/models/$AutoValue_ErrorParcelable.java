/*
 * Immutable holder for an error's integer code and text message, with value-based equality, a
 * readable toString and a Builder. Both values are required. The constructor and each builder
 * setter throw NullPointerException on null. build() throws IllegalStateException naming every
 * value never set, then passes the values to the AutoValue_ErrorParcelable constructor.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import ru.pelraro.mailnews.arch.exceptions.NetworkException;

// Value class for ErrorParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_ErrorParcelable extends ErrorParcelable {

  private final String message;
  private final Integer code;

  /**
   * Parameter order is message then code, the reverse of the builder's field order, so build() has
   * to pass them in this order.
   */
  $AutoValue_ErrorParcelable(String message, Integer code) {
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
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
    return "ErrorParcelable{"
        + "code=" + code + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ErrorParcelable) {
      ErrorParcelable that = (ErrorParcelable) o;
      // Compares through the other object's getters rather than its fields, so any ErrorParcelable
      // with equal code and message matches, whatever its concrete class.
      return this.code.equals(that.getCode())
          && this.message.equals(that.getMessage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in the same two fields that equals compares, so equal objects hash equally. For
    // example, code 404 gives 1 * 1000003 = 1000003, then 1000003 ^ 404 = 1000407 before message
    // is folded in. Overflow in the later multiplication simply wraps in int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= code.hashCode();
    h *= 1000003;
    h ^= message.hashCode();
    return h;
  }

  static final class Builder implements ErrorParcelable.Builder {
    private Integer code;
    private String message;

    Builder() {
    }

    private Builder(ErrorParcelable source) {
      this.code = source.getCode();
      this.message = source.getMessage();
    }

    @Override
    public ErrorParcelable.Builder code(Integer code) {
      if (code == null) {
        throw new NullPointerException("Null code");
      }
      this.code = code;
      return this;
    }

    @Override
    public ErrorParcelable.Builder message(String message) {
      if (message == null) {
        throw new NullPointerException("Null message");
      }
      this.message = message;
      return this;
    }

    @Override
    public ErrorParcelable build() {
      // Each unset name is appended with a leading space. With neither value set the message reads
      // "Missing required properties: code message".
      String missing = "";
      if (this.code == null) {
        missing += " code";
      }
      if (this.message == null) {
        missing += " message";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ErrorParcelable(this.message, this.code);
    }
  }
}
