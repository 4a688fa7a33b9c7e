/*
 * Holds one required string, a push delivery time range, as an immutable value. Its content is not
 * parsed or validated beyond being non-null. The builder stores the string and refuses null in its
 * setter, and build() checks that it was set before constructing.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.auto.value.AutoValue;

// Value class for DefaultCapsSettings: what AutoValue generates for it, written out.
final class AutoValue_DefaultCapsSettings extends DefaultCapsSettings {

  private final String push_delivery_time_range;

  /**
   * The null check here means equals, hashCode and toString can use the field without guards.
   */
  AutoValue_DefaultCapsSettings(String push_delivery_time_range) {
    if (push_delivery_time_range == null) {
      throw new NullPointerException("Null push_delivery_time_range");
    }
    this.push_delivery_time_range = push_delivery_time_range;
  }

  @Override
  public String push_delivery_time_range() {
    return push_delivery_time_range;
  }

  @Override
  public String toString() {
    return "DefaultCapsSettings{"
        + "push_delivery_time_range=" + push_delivery_time_range
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DefaultCapsSettings) {
      DefaultCapsSettings that = (DefaultCapsSettings) o;
      // Plain String equality, so two ranges that differ only in spacing or case are different
      // values.
      return this.push_delivery_time_range.equals(that.push_delivery_time_range());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For the string "a" (hash 97) the result is 1000003 ^ 97 = 999970.
    h ^= push_delivery_time_range.hashCode();
    return h;
  }

  static final class Builder implements DefaultCapsSettings.Builder {
    private String push_delivery_time_range;

    Builder() {
    }

    private Builder(DefaultCapsSettings source) {
      this.push_delivery_time_range = source.push_delivery_time_range();
    }

    /**
     * The setter keeps the property's snake_case name, which build() also uses in its
     * missing-property message.
     */
    @Override
    public DefaultCapsSettings.Builder push_delivery_time_range(String time) {
      if (time == null) {
        throw new NullPointerException("Null push_delivery_time_range");
      }
      this.push_delivery_time_range = time;
      return this;
    }

    @Override
    public DefaultCapsSettings build() {
      // Fails with "Missing required properties: push_delivery_time_range" when the setter was
      // never called.
      String missing = "";
      if (this.push_delivery_time_range == null) {
        missing += " push_delivery_time_range";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DefaultCapsSettings(this.push_delivery_time_range);
    }
  }
}
