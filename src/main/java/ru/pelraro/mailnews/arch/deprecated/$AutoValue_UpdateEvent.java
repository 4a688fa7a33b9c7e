/*
 * Immutable record of an update event: three flags (updated, forced, visible), three long values
 * (timestamp, duration, size) and a title. Only the title can be null, and a null title is
 * rejected, since the primitive fields always hold a value. The nested Builder keeps boxed fields
 * instead, so that null marks a field not yet set. Its build() refuses to construct
 * AutoValue_UpdateEvent until all seven fields are given.
 */
package ru.pelraro.mailnews.arch.deprecated;

import android.os.Parcelable;

// Value class for UpdateEvent: what AutoValue generates for it, written out.
abstract class $AutoValue_UpdateEvent extends UpdateEvent {

  private final boolean updated;
  private final boolean forced;
  private final boolean visible;
  private final long timestamp;
  private final long duration;
  private final String title;
  private final long size;

  /**
   * The six primitive parameters cannot be null, so only title needs a check here.
   */
  $AutoValue_UpdateEvent(boolean updated, boolean forced, boolean visible, long timestamp, long duration, String title, long size) {
    this.updated = updated;
    this.forced = forced;
    this.visible = visible;
    this.timestamp = timestamp;
    this.duration = duration;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.size = size;
  }

  @Override
  public boolean isUpdated() {
    return updated;
  }

  @Override
  public boolean isForced() {
    return forced;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public long getDuration() {
    return duration;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public long getSize() {
    return size;
  }

  @Override
  public String toString() {
    return "UpdateEvent{"
        + "updated=" + updated + ", "
        + "forced=" + forced + ", "
        + "visible=" + visible + ", "
        + "timestamp=" + timestamp + ", "
        + "duration=" + duration + ", "
        + "title=" + title + ", "
        + "size=" + size
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any UpdateEvent through its getters. The primitives compare with ==, and only title
    // uses equals.
    if (o instanceof UpdateEvent) {
      UpdateEvent that = (UpdateEvent) o;
      return this.updated == that.isUpdated()
          && this.forced == that.isForced()
          && this.visible == that.isVisible()
          && this.timestamp == that.getTimestamp()
          && this.duration == that.getDuration()
          && this.title.equals(that.getTitle())
          && this.size == that.getSize();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, in declaration order, the
    // same order equals checks.
    int h = 1;
    h *= 1000003;
    // Booleans hash to 1231 for true and 1237 for false, the values Boolean.hashCode uses.
    h ^= updated ? 1231 : 1237;
    h *= 1000003;
    h ^= forced ? 1231 : 1237;
    h *= 1000003;
    h ^= visible ? 1231 : 1237;
    h *= 1000003;
    // Folds the long into an int by XOR of its high and low halves, as Long.hashCode does. For
    // example, timestamp 0x100000002 gives 1 ^ 0x100000002, whose low 32 bits are 3.
    h ^= (int) ((timestamp >>> 32) ^ timestamp);
    h *= 1000003;
    h ^= (int) ((duration >>> 32) ^ duration);
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= (int) ((size >>> 32) ^ size);
    return h;
  }

  static final class Builder implements UpdateEvent.Builder {
    /**
     * Boxed so that null means unset. The setters take primitives, so once a field is set it
     * cannot go back to null.
     */
    private Boolean updated;
    private Boolean forced;
    private Boolean visible;
    private Long timestamp;
    private Long duration;
    private String title;
    private Long size;

    Builder() {
    }

    /**
     * Seeds the builder with every value of an existing event, so a changed copy can be built by
     * overriding only some fields.
     */
    private Builder(UpdateEvent source) {
      this.updated = source.isUpdated();
      this.forced = source.isForced();
      this.visible = source.isVisible();
      this.timestamp = source.getTimestamp();
      this.duration = source.getDuration();
      this.title = source.getTitle();
      this.size = source.getSize();
    }

    @Override
    public UpdateEvent.Builder setUpdated(boolean updated) {
      this.updated = updated;
      return this;
    }

    @Override
    public UpdateEvent.Builder setForced(boolean forced) {
      this.forced = forced;
      return this;
    }

    @Override
    public UpdateEvent.Builder setVisible(boolean visible) {
      this.visible = visible;
      return this;
    }

    @Override
    public UpdateEvent.Builder setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public UpdateEvent.Builder setDuration(long duration) {
      this.duration = duration;
      return this;
    }

    @Override
    public UpdateEvent.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public UpdateEvent.Builder setSize(long size) {
      this.size = size;
      return this;
    }

    @Override
    public UpdateEvent build() {
      // With only title set, this produces "Missing required properties: updated forced visible
      // timestamp duration size".
      String missing = "";
      if (this.updated == null) {
        missing += " updated";
      }
      if (this.forced == null) {
        missing += " forced";
      }
      if (this.visible == null) {
        missing += " visible";
      }
      if (this.timestamp == null) {
        missing += " timestamp";
      }
      if (this.duration == null) {
        missing += " duration";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.size == null) {
        missing += " size";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot meet a null here, since any unset field already threw above.
      return new AutoValue_UpdateEvent(this.updated, this.forced, this.visible, this.timestamp, this.duration, this.title, this.size);
    }
  }
}
