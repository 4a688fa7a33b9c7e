/*
 * Wraps the JSON response to a settings update, whose only content is an optional result object
 * under the key result. The Builder stores it unchecked and build passes it to the private
 * constructor, so getResult may return null and callers must check it.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import ru.pelraro.mailnews.arch.models.Error;

/**
 * Error here is ru.pelraro.mailnews.arch.models.Error, imported explicitly, which hides
 * java.lang.Error in this file.
 */
final class AutoValue_SetSettingsResponseWrapper extends SetSettingsResponseWrapper {

  private final Error result;

  private AutoValue_SetSettingsResponseWrapper(
      @Nullable Error result) {
    this.result = result;
  }

  @JsonProperty("result")
  @Nullable
  @Override
  public Error getResult() {
    return result;
  }

  @Override
  public String toString() {
    return "SetSettingsResponseWrapper{"
        + "result=" + result
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SetSettingsResponseWrapper) {
      SetSettingsResponseWrapper that = (SetSettingsResponseWrapper) o;
      return ((this.result == null) ? (that.getResult() == null) : this.result.equals(that.getResult()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With a null result the hash is 1 * 1000003 XOR 0, which is 1000003. A non-null result mixes
    // in its own hashCode instead.
    h$ ^= (result == null) ? 0 : this.result.hashCode();
    return h$;
  }

  static final class Builder implements SetSettingsResponseWrapper.Builder {
    private Error result;
    Builder() {
    }
    @Override
    public SetSettingsResponseWrapper.Builder result(@Nullable Error result) {
      this.result = result;
      return this;
    }
    @Override
    public SetSettingsResponseWrapper build() {
      return new AutoValue_SetSettingsResponseWrapper(
          this.result);
    }
  }

}
