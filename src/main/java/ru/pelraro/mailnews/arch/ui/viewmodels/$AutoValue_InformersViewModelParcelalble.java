/*
 * Value type with no properties: every instance equals every other InformersViewModelParcelalble
 * and all hash to 1, consistent with that equality.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;

// Value class for InformersViewModelParcelalble: what AutoValue generates for it, written out.
abstract class $AutoValue_InformersViewModelParcelalble extends InformersViewModelParcelalble {


  $AutoValue_InformersViewModelParcelalble() {
  }

  @Override
  public String toString() {
    return "InformersViewModelParcelalble{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InformersViewModelParcelalble) {
      // With no fields to compare, the type test alone decides.
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }
}
