package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;

// Value class for StatusViewModelParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_StatusViewModelParcelable extends StatusViewModelParcelable {

  private final Boolean isEnabled;

  $AutoValue_StatusViewModelParcelable(Boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  @Override
  public Boolean isEnabled() {
    return isEnabled;
  }

  @Override
  public String toString() {
    return "StatusViewModelParcelable{"
        + "isEnabled=" + isEnabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StatusViewModelParcelable) {
      StatusViewModelParcelable that = (StatusViewModelParcelable) o;
      return (this.isEnabled == null ? that.isEnabled() == null : this.isEnabled.equals(that.isEnabled()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (isEnabled == null) ? 0 : isEnabled.hashCode();
    return h;
  }

  static final class Builder implements StatusViewModelParcelable.Builder {
    private Boolean isEnabled;

    Builder() {
    }

    private Builder(StatusViewModelParcelable source) {
      this.isEnabled = source.isEnabled();
    }

    @Override
    public StatusViewModelParcelable.Builder setEnabled(Boolean enabled) {
      this.isEnabled = enabled;
      return this;
    }

    @Override
    public StatusViewModelParcelable build() {
      return new AutoValue_StatusViewModelParcelable(this.isEnabled);
    }
  }
}
