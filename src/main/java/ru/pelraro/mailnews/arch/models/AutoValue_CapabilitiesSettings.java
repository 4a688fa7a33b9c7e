/*
 * Immutable value holding two settings objects, default_caps and can_content, which Jackson writes
 * out under those same JSON names through the annotated accessors. Instances come only from the
 * nested Builder: its setters reject null, and build() refuses to run until both values are set.
 * Because of that, equals and hashCode call methods on the fields without null checks.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_CapabilitiesSettings extends CapabilitiesSettings {

  private final DefaultCapsSettings default_caps;

  private final CanContentSettings can_content;

  /**
   * Private so that build() is the only way in; it stores the references as given without checking
   * them again.
   */
  private AutoValue_CapabilitiesSettings(
      DefaultCapsSettings default_caps,
      CanContentSettings can_content) {
    this.default_caps = default_caps;
    this.can_content = can_content;
  }

  @JsonProperty("default_caps")
  @Override
  public DefaultCapsSettings default_caps() {
    return default_caps;
  }

  @JsonProperty("can_content")
  @Override
  public CanContentSettings can_content() {
    return can_content;
  }

  @Override
  public String toString() {
    return "CapabilitiesSettings{"
        + "default_caps=" + default_caps + ", "
        + "can_content=" + can_content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CapabilitiesSettings, not just this class, by reading the other side through its
    // accessors.
    if (o instanceof CapabilitiesSettings) {
      CapabilitiesSettings that = (CapabilitiesSettings) o;
      return (this.default_caps.equals(that.default_caps()))
           && (this.can_content.equals(that.can_content()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is folded in as h = (h * 1000003) ^ fieldHash, starting from 1, so field
    // order matters; int multiplication wraps silently on overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.default_caps.hashCode();
    h *= 1000003;
    h ^= this.can_content.hashCode();
    return h;
  }

  static final class Builder implements CapabilitiesSettings.Builder {
    private DefaultCapsSettings default_caps;
    private CanContentSettings can_content;
    Builder() {
    }
    @Override
    public CapabilitiesSettings.Builder default_caps(DefaultCapsSettings default_caps) {
      if (default_caps == null) {
        throw new NullPointerException("Null default_caps");
      }
      this.default_caps = default_caps;
      return this;
    }
    @Override
    public CapabilitiesSettings.Builder can_content(CanContentSettings can_content) {
      if (can_content == null) {
        throw new NullPointerException("Null can_content");
      }
      this.can_content = can_content;
      return this;
    }
    @Override
    public CapabilitiesSettings build() {
      // Gathers every unset name before throwing, so an untouched builder fails with "Missing
      // required properties: default_caps can_content".
      String missing = "";
      if (this.default_caps == null) {
        missing += " default_caps";
      }
      if (this.can_content == null) {
        missing += " can_content";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CapabilitiesSettings(
          this.default_caps,
          this.can_content);
    }
  }

}
