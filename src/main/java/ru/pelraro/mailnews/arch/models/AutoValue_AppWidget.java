/*
 * Holds an immutable AppWidget made of an id, a cachedOnly flag and a type, and a Builder that
 * assembles one. The Builder's setters and the constructor reject null, and build() checks that
 * every property was set before calling the constructor. As a result, every instance holds three
 * non-null fields, which equals and hashCode use without null checks.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

// Value class for AppWidget: what AutoValue generates for it, written out.
final class AutoValue_AppWidget extends AppWidget {

  private final Integer id;
  private final Boolean cachedOnly;
  private final AppWidgetType type;

  /**
   * Each null argument fails at once with a NullPointerException naming that field, so a
   * half-built instance never exists.
   */
  AutoValue_AppWidget(Integer id, Boolean cachedOnly, AppWidgetType type) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (cachedOnly == null) {
      throw new NullPointerException("Null cachedOnly");
    }
    this.cachedOnly = cachedOnly;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public Integer getId() {
    return id;
  }

  @Override
  public Boolean getCachedOnly() {
    return cachedOnly;
  }

  @Override
  public AppWidgetType getType() {
    return type;
  }

  @Override
  public String toString() {
    return "AppWidget{"
        + "id=" + id + ", "
        + "cachedOnly=" + cachedOnly + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AppWidget, not only this class, by comparing through its getters, so equal
    // values from another implementation still match.
    if (o instanceof AppWidget) {
      AppWidget that = (AppWidget) o;
      return this.id.equals(that.getId())
          && this.cachedOnly.equals(that.getCachedOnly())
          && this.type.equals(that.getType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, in the
    // order id, cachedOnly, type; after the first field h is 1000003 ^ id.hashCode(), and changing
    // the order changes every result.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= cachedOnly.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    return h;
  }

  /**
   * Fields start null and mean "not yet set"; setters refuse null, so null here only ever means
   * unset.
   */
  static final class Builder implements AppWidget.Builder {
    private Integer id;
    private Boolean cachedOnly;
    private AppWidgetType type;

    Builder() {
    }

    private Builder(AppWidget source) {
      this.id = source.getId();
      this.cachedOnly = source.getCachedOnly();
      this.type = source.getType();
    }

    @Override
    public AppWidget.Builder id(Integer id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public AppWidget.Builder cachedOnly(Boolean cachedOnly) {
      if (cachedOnly == null) {
        throw new NullPointerException("Null cachedOnly");
      }
      this.cachedOnly = cachedOnly;
      return this;
    }

    @Override
    public AppWidget.Builder type(AppWidgetType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    public AppWidget build() {
      // Gathers every unset property into one message, e.g. with only id set the error reads
      // "Missing required properties: cachedOnly type".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.cachedOnly == null) {
        missing += " cachedOnly";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AppWidget(this.id, this.cachedOnly, this.type);
    }
  }
}
