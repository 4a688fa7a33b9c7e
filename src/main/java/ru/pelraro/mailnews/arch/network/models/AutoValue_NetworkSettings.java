/*
 * Carries a settings payload serialized with Jackson under application, platform, settings, token,
 * account and status, where every value is required. The nested Builder throws
 * NullPointerException from each reference setter given null. build throws a single
 * IllegalStateException listing every property never set. The private constructor is reached only
 * from build, so every reference field of an instance is non-null. That is why equals and hashCode
 * dereference those fields without null checks.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import ru.pelraro.mailnews.arch.models.InnerSetting;

final class AutoValue_NetworkSettings extends NetworkSettings {

  private final String application;

  private final String platform;

  private final InnerSetting settings;

  private final String token;

  private final String account;

  /**
   * Being a primitive, status cannot be null on an instance, and 0 is an ordinary value once set
   * through the builder.
   */
  private final int status;

  private AutoValue_NetworkSettings(
      String application,
      String platform,
      InnerSetting settings,
      String token,
      String account,
      int status) {
    this.application = application;
    this.platform = platform;
    this.settings = settings;
    this.token = token;
    this.account = account;
    this.status = status;
  }

  @JsonProperty("application")
  @Override
  public String application() {
    return application;
  }

  @JsonProperty("platform")
  @Override
  public String platform() {
    return platform;
  }

  @JsonProperty("settings")
  @Override
  public InnerSetting settings() {
    return settings;
  }

  @JsonProperty("token")
  @Override
  public String token() {
    return token;
  }

  @JsonProperty("account")
  @Override
  public String account() {
    return account;
  }

  @JsonProperty("status")
  @Override
  public int status() {
    return status;
  }

  @Override
  public String toString() {
    return "NetworkSettings{"
        + "application=" + application + ", "
        + "platform=" + platform + ", "
        + "settings=" + settings + ", "
        + "token=" + token + ", "
        + "account=" + account + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NetworkSettings) {
      NetworkSettings that = (NetworkSettings) o;
      // If another NetworkSettings implementation returned null from an accessor, that field
      // compares false instead of throwing, because equals is called on this side's non-null
      // value. status is compared with == since it is a primitive int.
      return (this.application.equals(that.application()))
           && (this.platform.equals(that.platform()))
           && (this.settings.equals(that.settings()))
           && (this.token.equals(that.token()))
           && (this.account.equals(that.account()))
           && (this.status == that.status());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.application.hashCode();
    h$ *= 1000003;
    h$ ^= this.platform.hashCode();
    h$ *= 1000003;
    h$ ^= this.settings.hashCode();
    h$ *= 1000003;
    h$ ^= this.token.hashCode();
    h$ *= 1000003;
    h$ ^= this.account.hashCode();
    h$ *= 1000003;
    // status is XORed in as its raw int value, which equals what Integer.hashCode would give for
    // it.
    h$ ^= this.status;
    return h$;
  }

  static final class Builder implements NetworkSettings.Builder {
    private String application;
    private String platform;
    private InnerSetting settings;
    private String token;
    private String account;
    /**
     * Kept boxed so that null means status was never set and build can report it, while status(0)
     * stores 0 and passes the check.
     */
    private Integer status;
    Builder() {
    }
    @Override
    public NetworkSettings.Builder application(String application) {
      if (application == null) {
        throw new NullPointerException("Null application");
      }
      this.application = application;
      return this;
    }
    @Override
    public NetworkSettings.Builder platform(String platform) {
      if (platform == null) {
        throw new NullPointerException("Null platform");
      }
      this.platform = platform;
      return this;
    }
    @Override
    public NetworkSettings.Builder settings(InnerSetting settings) {
      if (settings == null) {
        throw new NullPointerException("Null settings");
      }
      this.settings = settings;
      return this;
    }
    @Override
    public NetworkSettings.Builder token(String token) {
      if (token == null) {
        throw new NullPointerException("Null token");
      }
      this.token = token;
      return this;
    }
    @Override
    public NetworkSettings.Builder account(String account) {
      if (account == null) {
        throw new NullPointerException("Null account");
      }
      this.account = account;
      return this;
    }
    @Override
    public NetworkSettings.Builder status(int status) {
      this.status = status;
      return this;
    }
    @Override
    public NetworkSettings build() {
      // Each missing name is appended with a leading space. A builder given only application,
      // platform and settings therefore fails with "Missing required properties: token account
      // status".
      String missing = "";
      if (this.application == null) {
        missing += " application";
      }
      if (this.platform == null) {
        missing += " platform";
      }
      if (this.settings == null) {
        missing += " settings";
      }
      if (this.token == null) {
        missing += " token";
      }
      if (this.account == null) {
        missing += " account";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NetworkSettings(
          this.application,
          this.platform,
          this.settings,
          this.token,
          this.account,
          this.status);
    }
  }

}
