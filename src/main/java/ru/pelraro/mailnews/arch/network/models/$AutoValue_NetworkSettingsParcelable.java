/*
 * Holds account, application, platform, token, an InnerSetting and an int status as one value. The
 * five references are required and non-null, while status is a primitive int, so any value
 * including 0 is valid. The Builder keeps status as a boxed Integer so that null can mean "never
 * set", which lets build() insist that status is set explicitly too. equals, hashCode and toString
 * use the order account, application, platform, token, settings, status, while the constructor
 * takes application, platform, settings, token, account, status.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.models.InnerSetting;

// Value class for NetworkSettingsParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_NetworkSettingsParcelable extends NetworkSettingsParcelable {

  private final String application;
  private final String platform;
  private final InnerSetting settings;
  private final String token;
  private final String account;
  /**
   * Primitive, so no null check is needed or possible, and 0 is stored as is.
   */
  private final int status;

  /**
   * Four String parameters sit side by side here, so a swapped argument compiles; build() must
   * keep to this order.
   */
  $AutoValue_NetworkSettingsParcelable(String application, String platform, InnerSetting settings, String token, String account, int status) {
    if (application == null) {
      throw new NullPointerException("Null application");
    }
    this.application = application;
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
    if (settings == null) {
      throw new NullPointerException("Null settings");
    }
    this.settings = settings;
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    if (account == null) {
      throw new NullPointerException("Null account");
    }
    this.account = account;
    this.status = status;
  }

  @Override
  public String account() {
    return account;
  }

  @Override
  public String application() {
    return application;
  }

  @Override
  public String platform() {
    return platform;
  }

  @Override
  public String token() {
    return token;
  }

  @Override
  public InnerSetting settings() {
    return settings;
  }

  @Override
  public int status() {
    return status;
  }

  @Override
  public String toString() {
    // The string includes every property's value, token and account among them.
    return "NetworkSettingsParcelable{"
        + "account=" + account + ", "
        + "application=" + application + ", "
        + "platform=" + platform + ", "
        + "token=" + token + ", "
        + "settings=" + settings + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NetworkSettingsParcelable) {
      NetworkSettingsParcelable that = (NetworkSettingsParcelable) o;
      // status is compared with == because it is a primitive int; the reference properties go
      // through equals.
      return this.account.equals(that.account())
          && this.application.equals(that.application())
          && this.platform.equals(that.platform())
          && this.token.equals(that.token())
          && this.settings.equals(that.settings())
          && this.status == that.status();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= account.hashCode();
    h *= 1000003;
    h ^= application.hashCode();
    h *= 1000003;
    h ^= platform.hashCode();
    h *= 1000003;
    h ^= token.hashCode();
    h *= 1000003;
    h ^= settings.hashCode();
    h *= 1000003;
    // An int serves as its own hash, so status is XORed in directly; e.g. with status 0 the last
    // step leaves h * 1000003 unchanged.
    h ^= status;
    return h;
  }

  static final class Builder implements NetworkSettingsParcelable.Builder {
    private String account;
    private String application;
    private String platform;
    private String token;
    private InnerSetting settings;
    /**
     * Boxed so that null marks an unset status; status(int) autoboxes, so after any call,
     * including status(0), the field is non-null.
     */
    private Integer status;

    Builder() {
    }

    private Builder(NetworkSettingsParcelable source) {
      this.account = source.account();
      this.application = source.application();
      this.platform = source.platform();
      this.token = source.token();
      this.settings = source.settings();
      // source.status() returns an int, autoboxed here, so a builder copied from an instance
      // starts with status set.
      this.status = source.status();
    }

    @Override
    public NetworkSettingsParcelable.Builder account(String account) {
      if (account == null) {
        throw new NullPointerException("Null account");
      }
      this.account = account;
      return this;
    }

    @Override
    public NetworkSettingsParcelable.Builder application(String application) {
      if (application == null) {
        throw new NullPointerException("Null application");
      }
      this.application = application;
      return this;
    }

    @Override
    public NetworkSettingsParcelable.Builder platform(String platform) {
      if (platform == null) {
        throw new NullPointerException("Null platform");
      }
      this.platform = platform;
      return this;
    }

    @Override
    public NetworkSettingsParcelable.Builder token(String token) {
      if (token == null) {
        throw new NullPointerException("Null token");
      }
      this.token = token;
      return this;
    }

    @Override
    public NetworkSettingsParcelable.Builder settings(InnerSetting settings) {
      if (settings == null) {
        throw new NullPointerException("Null settings");
      }
      this.settings = settings;
      return this;
    }

    /**
     * No null check: the parameter is a primitive int and cannot be null.
     */
    @Override
    public NetworkSettingsParcelable.Builder status(int status) {
      this.status = status;
      return this;
    }

    @Override
    public NetworkSettingsParcelable build() {
      String missing = "";
      if (this.account == null) {
        missing += " account";
      }
      if (this.application == null) {
        missing += " application";
      }
      if (this.platform == null) {
        missing += " platform";
      }
      if (this.token == null) {
        missing += " token";
      }
      if (this.settings == null) {
        missing += " settings";
      }
      // This check makes callers call status(...) even though 0 would be a valid value; e.g.
      // setting only the four strings and settings gives "Missing required properties: status".
      if (this.status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.status is unboxed to int here; the checks above guarantee it is non-null, so unboxing
      // cannot throw.
      return new AutoValue_NetworkSettingsParcelable(this.application, this.platform, this.settings, this.token, this.account, this.status);
    }
  }
}
