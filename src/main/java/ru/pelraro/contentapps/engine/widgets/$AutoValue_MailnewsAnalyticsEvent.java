/*
 * Immutable value type for an analytics event, holding an event name, a Bundle of parameters and a
 * list of tags, with value-based equals, hashCode and toString. Instances come from the nested
 * Builder, whose build checks that all three properties are set and then creates the Parcelable
 * subclass.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.os.Bundle;

import java.util.List;

/**
 * AutoValue implementation of {@link MailnewsAnalyticsEvent}.
 */
abstract class $AutoValue_MailnewsAnalyticsEvent extends MailnewsAnalyticsEvent {

  private final String event;
  private final Bundle params;
  private final List<String> keys;

  /**
   * Rejects each null argument in turn, so the getters never return null; the first null found
   * decides the message.
   */
  $AutoValue_MailnewsAnalyticsEvent(
      String event,
      Bundle params,
      List<String> keys) {
    if (event == null) {
      throw new NullPointerException("Null event");
    }
    this.event = event;
    if (params == null) {
      throw new NullPointerException("Null params");
    }
    this.params = params;
    if (keys == null) {
      throw new NullPointerException("Null keys");
    }
    this.keys = keys;
  }

  @Override
  public String getEventName() {
    return event;
  }

  @Override
  public Bundle getParams() {
    return params;
  }

  @Override
  public List<String> getTags() {
    return keys;
  }

  @Override
  public String toString() {
    return "MailnewsAnalyticsEvent{"
        + "event=" + event + ", "
        + "params=" + params + ", "
        + "keys=" + keys
        + "}";
  }

  /**
   * Compares against any MailnewsAnalyticsEvent through its getters, not only against this class,
   * using the equals of the string, the Bundle and the list.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MailnewsAnalyticsEvent) {
      MailnewsAnalyticsEvent that = (MailnewsAnalyticsEvent) o;
      return (this.event.equals(that.getEventName()))
           && (this.params.equals(that.getParams()))
           && (this.keys.equals(that.getTags()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by the prime 1000003 before mixing in each field with XOR, so the same values in
    // a different field order give a different hash; int overflow simply wraps. It uses the same
    // three fields as equals, which keeps the two consistent.
    int h = 1;
    h *= 1000003;
    h ^= event.hashCode();
    h *= 1000003;
    h ^= params.hashCode();
    h *= 1000003;
    h ^= keys.hashCode();
    return h;
  }

  /**
   * The setters accept any value, including null, and return the builder for chaining; all checks
   * wait until build.
   */
  static final class AutoValueEventBuilder implements Builder {
    private String event;
    private Bundle params;
    private List<String> keys;

    @Override
    public Builder setEventName(String event) {
      this.event = event;
      return this;
    }

    @Override
    public Builder setParams(Bundle params) {
      this.params = params;
      return this;
    }

    @Override
    public Builder setTags(List<String> keys) {
      this.keys = keys;
      return this;
    }

    @Override
    public MailnewsAnalyticsEvent build() {
      // Collects every missing property before failing, so one exception names them all. With only
      // the event name set, the message is Missing required properties: params keys.
      String missing = "";
      if (event == null) {
        missing += " event";
      }
      if (params == null) {
        missing += " params";
      }
      if (keys == null) {
        missing += " keys";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MailnewsAnalyticsEvent(event, params, keys);
    }
  }
}
