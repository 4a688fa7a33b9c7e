/*
 * Holds an adapter's selection state as a list of selected Long ids plus a multi-choice flag, as
 * an immutable value. There is no Builder, so instances come only from the constructor. The
 * constructor requires a non-null list. The list reference is stored as passed, so its contents
 * are not frozen by this class.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.auto.value.AutoValue;
import java.util.ArrayList;
import java.util.List;

// Value class for FavAdapterState: what AutoValue generates for it, written out.
final class AutoValue_FavAdapterState extends FavAdapterState {

  private final List<Long> selected;
  private final boolean multiChoiceMode;

  AutoValue_FavAdapterState(List<Long> selected, boolean multiChoiceMode) {
    // Only the list is checked, because the primitive boolean cannot be null.
    if (selected == null) {
      throw new NullPointerException("Null selected");
    }
    this.selected = selected;
    this.multiChoiceMode = multiChoiceMode;
  }

  @Override
  public List<Long> getSelected() {
    return selected;
  }

  @Override
  public boolean getMultiChoiceMode() {
    return multiChoiceMode;
  }

  @Override
  public String toString() {
    return "FavAdapterState{"
        + "selected=" + selected + ", "
        + "multiChoiceMode=" + multiChoiceMode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FavAdapterState) {
      FavAdapterState that = (FavAdapterState) o;
      // List equality is order-sensitive, so the same ids selected in a different order make two
      // states unequal.
      return this.selected.equals(that.getSelected())
          && this.multiChoiceMode == that.getMultiChoiceMode();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= selected.hashCode();
    h *= 1000003;
    // The values 1231 and 1237 are the ones Boolean.hashCode uses, so true and false contribute
    // different hashes.
    h ^= multiChoiceMode ? 1231 : 1237;
    return h;
  }
}
