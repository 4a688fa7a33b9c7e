/*
 * Holds one required ErrorParcelable result and gives it value semantics. Null is rejected both in
 * the constructor and in the builder setter, and equals, hashCode and toString depend only on that
 * one property. A Builder collects the value, and build() checks it before creating the concrete
 * AutoValue_SetSettingsResponseWrapperParcelable subclass.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.models.ErrorParcelable;

// Value class for SetSettingsResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_SetSettingsResponseWrapperParcelable extends SetSettingsResponseWrapperParcelable {

  private final ErrorParcelable result;

  /**
   * Throws before assigning, so equals and hashCode can call result's methods without a null
   * check.
   */
  $AutoValue_SetSettingsResponseWrapperParcelable(ErrorParcelable result) {
    if (result == null) {
      throw new NullPointerException("Null result");
    }
    this.result = result;
  }

  @Override
  public ErrorParcelable getResult() {
    return result;
  }

  @Override
  public String toString() {
    return "SetSettingsResponseWrapperParcelable{"
        + "result=" + result
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SetSettingsResponseWrapperParcelable implementation, and compares it through
    // getResult().
    if (o instanceof SetSettingsResponseWrapperParcelable) {
      SetSettingsResponseWrapperParcelable that = (SetSettingsResponseWrapperParcelable) o;
      return this.result.equals(that.getResult());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The result equals 1000003 ^ result.hashCode(); a result hash of 5, for example, gives
    // 1000006.
    h *= 1000003;
    h ^= result.hashCode();
    return h;
  }

  static final class Builder implements SetSettingsResponseWrapperParcelable.Builder {
    private ErrorParcelable result;

    Builder() {
    }

    /**
     * Starts the builder from an existing value's result.
     */
    private Builder(SetSettingsResponseWrapperParcelable source) {
      this.result = source.getResult();
    }

    @Override
    public SetSettingsResponseWrapperParcelable.Builder result(ErrorParcelable result) {
      if (result == null) {
        throw new NullPointerException("Null result");
      }
      this.result = result;
      return this;
    }

    @Override
    public SetSettingsResponseWrapperParcelable build() {
      // Collects the names of unset properties; an unset result makes build() throw "Missing
      // required properties: result".
      String missing = "";
      if (this.result == null) {
        missing += " result";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SetSettingsResponseWrapperParcelable(this.result);
    }
  }
}
