/*
 * Wraps a single required, non-null uid string with value semantics, so equals, hashCode and
 * toString depend only on uid; the nested Builder sets uid with an immediate null check and
 * build() yields AutoValue_GetUidResponseWrapperParcelable.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Value class for GetUidResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetUidResponseWrapperParcelable extends GetUidResponseWrapperParcelable {

  private final String uid;

  $AutoValue_GetUidResponseWrapperParcelable(String uid) {
    if (uid == null) {
      throw new NullPointerException("Null uid");
    }
    this.uid = uid;
  }

  @Override
  public String getUid() {
    return uid;
  }

  @Override
  public String toString() {
    return "GetUidResponseWrapperParcelable{"
        + "uid=" + uid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any GetUidResponseWrapperParcelable counts, not only this subclass; the comparison goes
    // through getUid(), and if that returns null, String.equals gives false rather than throwing.
    if (o instanceof GetUidResponseWrapperParcelable) {
      GetUidResponseWrapperParcelable that = (GetUidResponseWrapperParcelable) o;
      return this.uid.equals(that.getUid());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is 1000003 ^ uid.hashCode(), so equal uids always give equal hashes, as equals
    // requires.
    int h = 1;
    h *= 1000003;
    h ^= uid.hashCode();
    return h;
  }

  static final class Builder implements GetUidResponseWrapperParcelable.Builder {
    private String uid;

    Builder() {
    }

    private Builder(GetUidResponseWrapperParcelable source) {
      this.uid = source.getUid();
    }

    @Override
    public GetUidResponseWrapperParcelable.Builder uid(String uid) {
      if (uid == null) {
        throw new NullPointerException("Null uid");
      }
      this.uid = uid;
      return this;
    }

    @Override
    public GetUidResponseWrapperParcelable build() {
      String missing = "";
      // Because uid(...) already rejects null, uid is null here only if the setter was never
      // called.
      if (this.uid == null) {
        missing += " uid";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetUidResponseWrapperParcelable(this.uid);
    }
  }
}
