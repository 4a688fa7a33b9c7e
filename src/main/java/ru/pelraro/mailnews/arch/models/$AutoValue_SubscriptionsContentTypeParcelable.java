/*
 * Wraps a single non-null type string as a value object: equality, hashing and toString all come
 * from that string alone. The nested Builder requires the string to be set before build creates an
 * AutoValue_SubscriptionsContentTypeParcelable.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.google.auto.value.AutoValue;

// Value class for SubscriptionsContentTypeParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_SubscriptionsContentTypeParcelable extends SubscriptionsContentTypeParcelable {

  private final String type;

  $AutoValue_SubscriptionsContentTypeParcelable(String type) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String toString() {
    return "SubscriptionsContentTypeParcelable{"
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubscriptionsContentTypeParcelable) {
      SubscriptionsContentTypeParcelable that = (SubscriptionsContentTypeParcelable) o;
      // String.equals is case-sensitive, so values that differ only in case are unequal.
      return this.type.equals(that.getType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one property the hash is 1000003 xor the string's hash; a string whose hash is 1 gives
    // 1000003 ^ 1 = 1000002.
    h ^= type.hashCode();
    return h;
  }

  static final class Builder implements SubscriptionsContentTypeParcelable.Builder {
    private String type;

    Builder() {
    }

    private Builder(SubscriptionsContentTypeParcelable source) {
      this.type = source.getType();
    }

    @Override
    public SubscriptionsContentTypeParcelable.Builder type(String value) {
      if (value == null) {
        throw new NullPointerException("Null type");
      }
      this.type = value;
      return this;
    }

    @Override
    public SubscriptionsContentTypeParcelable build() {
      // With type unset the exception reads "Missing required properties: type".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SubscriptionsContentTypeParcelable(this.type);
    }
  }
}
