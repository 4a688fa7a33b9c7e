/*
 * Describes the client device as an immutable value of three required strings: model number, OS
 * version and version. Null is refused in the constructor and in each builder setter, so every
 * stored field is non-null and equals, hashCode and toString use them directly. The builder
 * accumulates the three strings, and build() checks all of them before constructing.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

// Value class for ClientSettings: what AutoValue generates for it, written out.
final class AutoValue_ClientSettings extends ClientSettings {

  private final String model_number;
  private final String os_version;
  private final String version;

  /**
   * Checks run in parameter order, so when several arguments are null the exception names the
   * first: model_number before os_version before version.
   */
  AutoValue_ClientSettings(String model_number, String os_version, String version) {
    if (model_number == null) {
      throw new NullPointerException("Null model_number");
    }
    this.model_number = model_number;
    if (os_version == null) {
      throw new NullPointerException("Null os_version");
    }
    this.os_version = os_version;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String model_number() {
    return model_number;
  }

  @Override
  public String os_version() {
    return os_version;
  }

  @Override
  public String version() {
    return version;
  }

  @Override
  public String toString() {
    return "ClientSettings{"
        + "model_number=" + model_number + ", "
        + "os_version=" + os_version + ", "
        + "version=" + version
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClientSettings) {
      ClientSettings that = (ClientSettings) o;
      // Compares against any ClientSettings through its accessors. All three strings must match
      // exactly, case included.
      return this.model_number.equals(that.model_number())
          && this.os_version.equals(that.os_version())
          && this.version.equals(that.version());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the three string hashes in a fixed order, so swapping the model_number and version
    // values yields a different hash in general.
    int h = 1;
    h *= 1000003;
    h ^= model_number.hashCode();
    h *= 1000003;
    h ^= os_version.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    return h;
  }

  /**
   * Fields start null and stay null until their setter runs; null is what build() treats as unset.
   */
  static final class Builder implements ClientSettings.Builder {
    private String model_number;
    private String os_version;
    private String version;

    Builder() {
    }

    /**
     * Copies all three accessors from an existing value, so the builder starts complete.
     */
    private Builder(ClientSettings source) {
      this.model_number = source.model_number();
      this.os_version = source.os_version();
      this.version = source.version();
    }

    @Override
    public ClientSettings.Builder model_number(String modelNumber) {
      if (modelNumber == null) {
        throw new NullPointerException("Null model_number");
      }
      this.model_number = modelNumber;
      return this;
    }

    @Override
    public ClientSettings.Builder os_version(String osVersion) {
      if (osVersion == null) {
        throw new NullPointerException("Null os_version");
      }
      this.os_version = osVersion;
      return this;
    }

    @Override
    public ClientSettings.Builder version(String version) {
      if (version == null) {
        throw new NullPointerException("Null version");
      }
      this.version = version;
      return this;
    }

    @Override
    public ClientSettings build() {
      // Lists every unset property in one message. With only version set it reads "Missing
      // required properties: model_number os_version".
      String missing = "";
      if (this.model_number == null) {
        missing += " model_number";
      }
      if (this.os_version == null) {
        missing += " os_version";
      }
      if (this.version == null) {
        missing += " version";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ClientSettings(this.model_number, this.os_version, this.version);
    }
  }
}
