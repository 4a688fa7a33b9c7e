package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;

// Value class for UIDViewModelParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_UIDViewModelParcelable extends UIDViewModelParcelable {

  private final String uid;

  $AutoValue_UIDViewModelParcelable(String uid) {
    if (uid == null) {
      throw new NullPointerException("Null uid");
    }
    this.uid = uid;
  }

  @Override
  public String getUid() {
    return uid;
  }

  @Override
  public String toString() {
    return "UIDViewModelParcelable{"
        + "uid=" + uid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UIDViewModelParcelable) {
      UIDViewModelParcelable that = (UIDViewModelParcelable) o;
      return this.uid.equals(that.getUid());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= uid.hashCode();
    return h;
  }
}
