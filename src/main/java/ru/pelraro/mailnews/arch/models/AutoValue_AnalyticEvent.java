/*
 * Holds an immutable analytics event: a required id, a required Integer state and an optional
 * String-to-String params map. The nested Builder collects these three values. build() reports any
 * unset required property before it calls the constructor. That constructor rejects a null id or a
 * null state a second time, so a built event always has both.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;
import com.google.auto.value.AutoValue;
import java.util.Map;

// Value class for AnalyticEvent: what AutoValue generates for it, written out.
final class AutoValue_AnalyticEvent extends AnalyticEvent {

  /**
   * id and state are never null on a built instance, while params may be null. The map is kept as
   * the same reference the caller passed, so later changes to that map are seen through getParams
   * and affect equals and hashCode.
   */
  private final String id;
  private final Integer state;
  private final Map<String, String> params;

  /**
   * Checks run in order, so if both are null the exception names id.
   */
  AutoValue_AnalyticEvent(String id, Integer state, Map<String, String> params) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    this.params = params;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public Integer getState() {
    return state;
  }

  @Override
  public Map<String, String> getParams() {
    return params;
  }

  @Override
  public String toString() {
    return "AnalyticEvent{"
        + "id=" + id + ", "
        + "state=" + state + ", "
        + "params=" + params
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnalyticEvent) {
      AnalyticEvent that = (AnalyticEvent) o;
      // state is compared with Integer.equals instead of ==, since == on boxed Integers compares
      // references and can fail for equal values outside the small cached range. params uses
      // Map.equals, which compares entries regardless of map implementation.
      return this.id.equals(that.getId())
          && this.state.equals(that.getState())
          && (this.params == null ? that.getParams() == null : this.params.equals(that.getParams()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= state.hashCode();
    h *= 1000003;
    // A null params contributes 0, matching the null-aware equals above.
    h ^= (params == null) ? 0 : params.hashCode();
    return h;
  }

  /**
   * id and state start as null, meaning "unset", and their setters reject null. params has no such
   * rule.
   */
  static final class Builder implements AnalyticEvent.Builder {
    private String id;
    private Integer state;
    private Map<String, String> params;

    Builder() {
    }

    private Builder(AnalyticEvent source) {
      this.id = source.getId();
      this.state = source.getState();
      this.params = source.getParams();
    }

    @Override
    public AnalyticEvent.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public AnalyticEvent.Builder state(Integer state) {
      if (state == null) {
        throw new NullPointerException("Null state");
      }
      this.state = state;
      return this;
    }

    @Override
    public AnalyticEvent.Builder params(Map<String, String> params) {
      // Accepts null, which leaves the event without parameters and is not treated as missing by
      // build().
      this.params = params;
      return this;
    }

    @Override
    public AnalyticEvent build() {
      // Collects the names of unset required properties. For example, a builder with neither set
      // fails with "Missing required properties: id state". params is never checked.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.state == null) {
        missing += " state";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AnalyticEvent(this.id, this.state, this.params);
    }
  }
}
