/*
 * Holds the optional type string and numeric id that a JSON response gives for an object, as an
 * immutable value. Both properties may be null, so the Builder does no checks, and equals and
 * hashCode treat null as a valid value.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_GetObjectIdByUrlResponseWrapper extends GetObjectIdByUrlResponseWrapper {

  private final String type;
  private final Long id;

  /**
   * Both arguments may be null, for example when the response omits a key.
   */
  private AutoValue_GetObjectIdByUrlResponseWrapper(
      @Nullable String type,
      @Nullable Long id) {
    this.type = type;
    this.id = id;
  }

  @JsonProperty("type")
  @Nullable
  @Override
  public String getType() {
    return type;
  }

  @JsonProperty("id")
  @Nullable
  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String toString() {
    return "GetObjectIdByUrlResponseWrapper{"
        + "type=" + type + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetObjectIdByUrlResponseWrapper) {
      GetObjectIdByUrlResponseWrapper that = (GetObjectIdByUrlResponseWrapper) o;
      // Two nulls count as equal; a null on one side and a value on the other does not.
      return (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
           && (this.id == null ? that.getId() == null : this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null property contributes 0 to the XOR step, so hashing never dereferences a missing
    // value.
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    return h$;
  }

  static final class Builder implements GetObjectIdByUrlResponseWrapper.Builder {
    private String type;
    private Long id;
    Builder() {
    }
    @Override
    public GetObjectIdByUrlResponseWrapper.Builder type(@Nullable String type) {
      this.type = type;
      return this;
    }
    @Override
    public GetObjectIdByUrlResponseWrapper.Builder id(@Nullable Long id) {
      this.id = id;
      return this;
    }
    @Override
    public GetObjectIdByUrlResponseWrapper build() {
      // Always succeeds; calling build() with no setter called gives an instance whose type and id
      // are both null.
      return new AutoValue_GetObjectIdByUrlResponseWrapper(
          this.type,
          this.id);
    }
  }

}
