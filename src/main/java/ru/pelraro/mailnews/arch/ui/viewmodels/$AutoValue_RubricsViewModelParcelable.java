/*
 * Immutable wrapper around one required rubric list; equality and hash follow that list.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.RubricParcelable;

// Value class for RubricsViewModelParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_RubricsViewModelParcelable extends RubricsViewModelParcelable {

  /**
   * The list is kept as given, not copied; its element order is part of equality, since
   * List.equals compares position by position.
   */
  private final List<RubricParcelable> rubrics;

  $AutoValue_RubricsViewModelParcelable(List<RubricParcelable> rubrics) {
    if (rubrics == null) {
      throw new NullPointerException("Null rubrics");
    }
    this.rubrics = rubrics;
  }

  @Override
  public List<RubricParcelable> getRubrics() {
    return rubrics;
  }

  @Override
  public String toString() {
    return "RubricsViewModelParcelable{"
        + "rubrics=" + rubrics
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RubricsViewModelParcelable) {
      RubricsViewModelParcelable that = (RubricsViewModelParcelable) o;
      return this.rubrics.equals(that.getRubrics());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is 1000003 ^ the list's hash; an empty list hashes to 1 under the List contract,
    // giving 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= rubrics.hashCode();
    return h;
  }
}
