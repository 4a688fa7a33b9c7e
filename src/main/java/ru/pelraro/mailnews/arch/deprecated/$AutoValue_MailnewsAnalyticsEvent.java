/*
 * Immutable analytics event made of a name, a parameter Bundle and a list of tags, all three
 * required to be non-null. The constructor rejects a null at once. The nested Builder takes the
 * fields one by one, and only build() checks that all three were set before constructing
 * AutoValue_MailnewsAnalyticsEvent with them. toString, equals and hashCode cover the same three
 * fields in the same order.
 */
package ru.pelraro.mailnews.arch.deprecated;

import android.os.Bundle;
import android.os.Parcelable;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import java.util.List;

// Value class for MailnewsAnalyticsEvent: what AutoValue generates for it, written out.
abstract class $AutoValue_MailnewsAnalyticsEvent extends MailnewsAnalyticsEvent {

  private final String name;
  private final Bundle bundle;
  /**
   * Stored as passed, without a copy, so later changes to the caller's list show in the event.
   */
  private final List<String> tags;

  $AutoValue_MailnewsAnalyticsEvent(String name, Bundle bundle, List<String> tags) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (bundle == null) {
      throw new NullPointerException("Null bundle");
    }
    this.bundle = bundle;
    if (tags == null) {
      throw new NullPointerException("Null tags");
    }
    this.tags = tags;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Bundle getBundle() {
    return bundle;
  }

  @Override
  public List<String> getTags() {
    return tags;
  }

  @Override
  public String toString() {
    return "MailnewsAnalyticsEvent{"
        + "name=" + name + ", "
        + "bundle=" + bundle + ", "
        + "tags=" + tags
        + "}";
  }

  /**
   * Compares against any MailnewsAnalyticsEvent through its getters, not only against this class.
   * Bundle does not override equals, so two events match only when they hold the same Bundle
   * instance.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MailnewsAnalyticsEvent) {
      MailnewsAnalyticsEvent that = (MailnewsAnalyticsEvent) o;
      return this.name.equals(that.getName())
          && this.bundle.equals(that.getBundle())
          && this.tags.equals(that.getTags());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash. With name "a" (hash 97), the
    // first field gives 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= bundle.hashCode();
    h *= 1000003;
    h ^= tags.hashCode();
    return h;
  }

  static final class Builder implements MailnewsAnalyticsEvent.Builder {
    private String name;
    private Bundle bundle;
    private List<String> tags;

    Builder() {
    }

    private Builder(MailnewsAnalyticsEvent source) {
      this.name = source.getName();
      this.bundle = source.getBundle();
      this.tags = source.getTags();
    }

    @Override
    public MailnewsAnalyticsEvent.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public MailnewsAnalyticsEvent.Builder setBundle(Bundle bundle) {
      if (bundle == null) {
        throw new NullPointerException("Null bundle");
      }
      this.bundle = bundle;
      return this;
    }

    @Override
    public MailnewsAnalyticsEvent.Builder setTags(List<String> tags) {
      if (tags == null) {
        throw new NullPointerException("Null tags");
      }
      this.tags = tags;
      return this;
    }

    @Override
    public MailnewsAnalyticsEvent build() {
      // Each unset field's name is appended with a leading space, so unset name and tags give
      // "Missing required properties: name tags".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.bundle == null) {
        missing += " bundle";
      }
      if (this.tags == null) {
        missing += " tags";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MailnewsAnalyticsEvent(this.name, this.bundle, this.tags);
    }
  }
}
