/*
 * Pairs a widget id with its type, both required and non-null. A builder sets them one at a time,
 * and build refuses to create the value while either is unset, naming what is missing. Equality
 * and hash cover both properties.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.google.auto.value.AutoValue;

// Value class for AppWidgetParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_AppWidgetParcelable extends AppWidgetParcelable {

  private final Integer id;
  private final AppWidgetType type;

  $AutoValue_AppWidgetParcelable(Integer id, AppWidgetType type) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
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
  public AppWidgetType getType() {
    return type;
  }

  @Override
  public String toString() {
    return "AppWidgetParcelable{"
        + "id=" + id + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppWidgetParcelable) {
      AppWidgetParcelable that = (AppWidgetParcelable) o;
      // The id is a boxed Integer, so it is compared with equals; == would compare the boxes
      // themselves and can fail for equal numbers outside the small cached range.
      return this.id.equals(that.getId())
          && this.type.equals(that.getType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Two properties mean two multiply-and-XOR rounds; swapping the order of the rounds would
    // change every widget's hash.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    return h;
  }

  static final class Builder implements AppWidgetParcelable.Builder {
    private Integer id;
    private AppWidgetType type;

    Builder() {
    }

    private Builder(AppWidgetParcelable source) {
      this.id = source.getId();
      this.type = source.getType();
    }

    @Override
    public AppWidgetParcelable.Builder id(Integer value) {
      if (value == null) {
        throw new NullPointerException("Null id");
      }
      this.id = value;
      return this;
    }

    @Override
    public AppWidgetParcelable.Builder type(AppWidgetType value) {
      if (value == null) {
        throw new NullPointerException("Null type");
      }
      this.type = value;
      return this;
    }

    @Override
    public AppWidgetParcelable build() {
      // With neither property set the message reads "Missing required properties: id type".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AppWidgetParcelable(this.id, this.type);
    }
  }
}
