/*
 * Holds a tag as a long id and a non-null name, with equality and hash over both, so tags with the
 * same id but different names are distinct values. Instances come from the constructor or from the
 * nested Builder, whose build checks that both were set before creating an
 * AutoValue_TagParcelable.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Value class for TagParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_TagParcelable extends TagParcelable {

  private final long id;
  private final String name;

  /**
   * id is primitive, so only the name is checked; id 0 is accepted like any other value.
   */
  $AutoValue_TagParcelable(long id, String name) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "TagParcelable{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TagParcelable) {
      TagParcelable that = (TagParcelable) o;
      // Reads the other side through its getters, so any TagParcelable implementation with the
      // same id and name matches.
      return this.id == that.getId()
          && this.name.equals(that.getName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For id = 42 the high half is 0, so 42 is xored in unchanged.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

  static final class Builder implements TagParcelable.Builder {
    /**
     * Boxed so that null marks an id that was never set, which a primitive defaulting to 0 could
     * not show.
     */
    private Long id;
    private String name;

    Builder() {
    }

    private Builder(TagParcelable source) {
      this.id = source.getId();
      this.name = source.getName();
    }

    @Override
    public TagParcelable.Builder id(long value) {
      this.id = value;
      return this;
    }

    @Override
    public TagParcelable.Builder name(String value) {
      if (value == null) {
        throw new NullPointerException("Null name");
      }
      this.name = value;
      return this;
    }

    @Override
    public TagParcelable build() {
      // Collects every unset name before failing; with only name set the message is "Missing
      // required properties: id".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.id unboxes here, which cannot throw after the check above.
      return new AutoValue_TagParcelable(this.id, this.name);
    }
  }
}
