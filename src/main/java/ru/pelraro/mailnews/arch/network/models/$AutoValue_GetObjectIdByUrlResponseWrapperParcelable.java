/*
 * Holds a type string and a numeric id as an immutable value with null-safe equals, hashCode and
 * toString. A Builder fills both properties and creates the concrete subclass, and neither the
 * constructor nor the builder rejects null.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Value class for GetObjectIdByUrlResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetObjectIdByUrlResponseWrapperParcelable extends GetObjectIdByUrlResponseWrapperParcelable {

  private final String type;
  private final Long id;

  $AutoValue_GetObjectIdByUrlResponseWrapperParcelable(String type, Long id) {
    this.type = type;
    this.id = id;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String toString() {
    return "GetObjectIdByUrlResponseWrapperParcelable{"
        + "type=" + type + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any GetObjectIdByUrlResponseWrapperParcelable qualifies, and both properties are compared
    // null-safely through the other object's getters.
    if (o instanceof GetObjectIdByUrlResponseWrapperParcelable) {
      GetObjectIdByUrlResponseWrapperParcelable that = (GetObjectIdByUrlResponseWrapperParcelable) o;
      return (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
          && (this.id == null ? that.getId() == null : this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both properties null, h becomes 1000003 and then 1000003 squared, which overflows int
    // to -721379959. A non-null type or id XORs its own hash in at the matching step.
    int h = 1;
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    return h;
  }

  static final class Builder implements GetObjectIdByUrlResponseWrapperParcelable.Builder {
    private String type;
    private Long id;

    Builder() {
    }

    /**
     * Copies both properties from an existing instance so that one of them can be changed before
     * rebuilding.
     */
    private Builder(GetObjectIdByUrlResponseWrapperParcelable source) {
      this.type = source.getType();
      this.id = source.getId();
    }

    @Override
    public GetObjectIdByUrlResponseWrapperParcelable.Builder type(String val) {
      this.type = val;
      return this;
    }

    @Override
    public GetObjectIdByUrlResponseWrapperParcelable.Builder id(Long val) {
      this.id = val;
      return this;
    }

    @Override
    public GetObjectIdByUrlResponseWrapperParcelable build() {
      return new AutoValue_GetObjectIdByUrlResponseWrapperParcelable(this.type, this.id);
    }
  }
}
