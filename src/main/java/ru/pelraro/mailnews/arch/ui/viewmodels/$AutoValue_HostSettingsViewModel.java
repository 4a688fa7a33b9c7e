/*
 * Immutable holder of one required flag; equality and hash follow the flag's value.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;

// Value class for HostSettingsViewModel: what AutoValue generates for it, written out.
abstract class $AutoValue_HostSettingsViewModel extends HostSettingsViewModel {

  private final Boolean isEnabled;

  $AutoValue_HostSettingsViewModel(Boolean isEnabled) {
    if (isEnabled == null) {
      throw new NullPointerException("Null isEnabled");
    }
    this.isEnabled = isEnabled;
  }

  @Override
  public Boolean isEnabled() {
    return isEnabled;
  }

  @Override
  public String toString() {
    return "HostSettingsViewModel{"
        + "isEnabled=" + isEnabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HostSettingsViewModel) {
      HostSettingsViewModel that = (HostSettingsViewModel) o;
      // Boxed Boolean equality compares values, so any two instances with the same flag are equal.
      return this.isEnabled.equals(that.isEnabled());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Boolean.hashCode is 1231 for true and 1237 for false, giving 1000003 ^ 1231 = 1001100 and
    // 1000003 ^ 1237 = 1001110.
    int h = 1;
    h *= 1000003;
    h ^= isEnabled.hashCode();
    return h;
  }
}
