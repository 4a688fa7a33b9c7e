/*
 * Holds one required name as an immutable value whose equality and hash depend on that name alone.
 * The nested builder collects the name, and build() refuses to construct until it is set.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

// Value class for AppWidgetType: what AutoValue generates for it, written out.
final class AutoValue_AppWidgetType extends AppWidgetType {

  private final String name;

  /**
   * Rejecting null here lets equals and hashCode use the field without guards.
   */
  AutoValue_AppWidgetType(String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "AppWidgetType{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any AppWidgetType with an equal name, read through getName(), not only instances of
    // this class.
    if (o instanceof AppWidgetType) {
      AppWidgetType that = (AppWidgetType) o;
      return this.name.equals(that.getName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For name "a" (hash 97) the result is 1 * 1000003 ^ 97 = 999970.
    h ^= name.hashCode();
    return h;
  }

  static final class Builder implements AppWidgetType.Builder {
    private String name;

    Builder() {
    }

    private Builder(AppWidgetType source) {
      this.name = source.getName();
    }

    @Override
    public AppWidgetType.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public AppWidgetType build() {
      // An unset name fails with "Missing required properties: name".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AppWidgetType(this.name);
    }
  }
}
