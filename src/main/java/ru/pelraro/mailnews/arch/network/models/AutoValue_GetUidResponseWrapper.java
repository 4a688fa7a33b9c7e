/*
 * Wraps the single uid string read from a JSON response as an immutable value. The nested Builder
 * requires the uid to be set and non-null.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_GetUidResponseWrapper extends GetUidResponseWrapper {

  private final String uid;

  private AutoValue_GetUidResponseWrapper(
      String uid) {
    this.uid = uid;
  }

  /**
   * The JSON key is the upper-case "UID", not the Java name "uid".
   */
  @JsonProperty("UID")
  @Override
  public String getUid() {
    return uid;
  }

  @Override
  public String toString() {
    return "GetUidResponseWrapper{"
        + "uid=" + uid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetUidResponseWrapper) {
      GetUidResponseWrapper that = (GetUidResponseWrapper) o;
      // String.equals makes two wrappers equal when their uid text matches; uid cannot be null
      // here because the builder rejects it.
      return (this.uid.equals(that.getUid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= uid.hashCode();
    return h$;
  }

  static final class Builder implements GetUidResponseWrapper.Builder {
    private String uid;
    Builder() {
    }
    @Override
    public GetUidResponseWrapper.Builder uid(String uid) {
      if (uid == null) {
        throw new NullPointerException("Null uid");
      }
      this.uid = uid;
      return this;
    }
    @Override
    public GetUidResponseWrapper build() {
      // Fails with "Missing required properties: uid" only if uid(...) was never called; an empty
      // string passes.
      String missing = "";
      if (this.uid == null) {
        missing += " uid";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetUidResponseWrapper(
          this.uid);
    }
  }

}
