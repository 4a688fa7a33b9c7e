/*
 * Holds a settings payload as an immutable value: a client time zone string, an int settings
 * version, ClientSettings and CapabilitiesSettings. All four are required. The object references
 * are null-checked in the constructor and in each Builder setter. The Builder keeps the version as
 * a nullable Integer so that build() can tell an unset version from a real 0.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.auto.value.AutoValue;

// Value class for InnerSetting: what AutoValue generates for it, written out.
final class AutoValue_InnerSetting extends InnerSetting {

  private final String client_time_zone;
  /**
   * This is a primitive int and cannot be null, so the constructor checks only the three reference
   * fields.
   */
  private final int settings_version;
  private final ClientSettings client;
  private final CapabilitiesSettings capabilities;

  AutoValue_InnerSetting(String client_time_zone, int settings_version, ClientSettings client, CapabilitiesSettings capabilities) {
    if (client_time_zone == null) {
      throw new NullPointerException("Null client_time_zone");
    }
    this.client_time_zone = client_time_zone;
    this.settings_version = settings_version;
    if (client == null) {
      throw new NullPointerException("Null client");
    }
    this.client = client;
    if (capabilities == null) {
      throw new NullPointerException("Null capabilities");
    }
    this.capabilities = capabilities;
  }

  @Override
  public String client_time_zone() {
    return client_time_zone;
  }

  @Override
  public int settings_version() {
    return settings_version;
  }

  @Override
  public ClientSettings client() {
    return client;
  }

  @Override
  public CapabilitiesSettings capabilities() {
    return capabilities;
  }

  @Override
  public String toString() {
    return "InnerSetting{"
        + "client_time_zone=" + client_time_zone + ", "
        + "settings_version=" + settings_version + ", "
        + "client=" + client + ", "
        + "capabilities=" + capabilities
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InnerSetting) {
      InnerSetting that = (InnerSetting) o;
      // settings_version is compared with ==, which is correct for a primitive. The three
      // references use equals, since none can be null.
      return this.client_time_zone.equals(that.client_time_zone())
          && this.settings_version == that.settings_version()
          && this.client.equals(that.client())
          && this.capabilities.equals(that.capabilities());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= client_time_zone.hashCode();
    h *= 1000003;
    // An int's hash is the value itself, so it is XORed in directly without boxing.
    h ^= settings_version;
    h *= 1000003;
    h ^= client.hashCode();
    h *= 1000003;
    h ^= capabilities.hashCode();
    return h;
  }

  static final class Builder implements InnerSetting.Builder {
    private String client_time_zone;
    /**
     * This is boxed on purpose: null means the setter was never called, which a primitive
     * defaulting to 0 could not show.
     */
    private Integer settings_version;
    private ClientSettings client;
    private CapabilitiesSettings capabilities;

    Builder() {
    }

    private Builder(InnerSetting source) {
      this.client_time_zone = source.client_time_zone();
      this.settings_version = source.settings_version();
      this.client = source.client();
      this.capabilities = source.capabilities();
    }

    @Override
    public InnerSetting.Builder client_time_zone(String client_time_zone) {
      if (client_time_zone == null) {
        throw new NullPointerException("Null client_time_zone");
      }
      this.client_time_zone = client_time_zone;
      return this;
    }

    @Override
    public InnerSetting.Builder settings_version(int settings_version) {
      // The int argument is autoboxed here. It needs no null check, since a primitive cannot be
      // null.
      this.settings_version = settings_version;
      return this;
    }

    @Override
    public InnerSetting.Builder client(ClientSettings client) {
      if (client == null) {
        throw new NullPointerException("Null client");
      }
      this.client = client;
      return this;
    }

    @Override
    public InnerSetting.Builder capabilities(CapabilitiesSettings capabilities) {
      if (capabilities == null) {
        throw new NullPointerException("Null capabilities");
      }
      this.capabilities = capabilities;
      return this;
    }

    @Override
    public InnerSetting build() {
      String missing = "";
      if (this.client_time_zone == null) {
        missing += " client_time_zone";
      }
      // This check catches a Builder where settings_version was never set. Without it, the
      // unboxing in the constructor call below would throw a NullPointerException instead of this
      // descriptive message.
      if (this.settings_version == null) {
        missing += " settings_version";
      }
      if (this.client == null) {
        missing += " client";
      }
      if (this.capabilities == null) {
        missing += " capabilities";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // settings_version is unboxed to int here. That is only reached after the check above has
      // confirmed it is non-null.
      return new AutoValue_InnerSetting(this.client_time_zone, this.settings_version, this.client, this.capabilities);
    }
  }
}
