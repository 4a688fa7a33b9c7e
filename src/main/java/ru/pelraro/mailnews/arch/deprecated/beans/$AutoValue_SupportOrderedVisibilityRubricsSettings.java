/*
 * An immutable value for one rubric's sorting setting: the rubric id, whether it is shown, and its
 * place in the list. It has value equality and a hash built from all three fields.
 */
package ru.pelraro.mailnews.arch.deprecated.beans;

import android.os.Parcelable;

// Value class for SupportOrderedVisibilityRubricsSettings: what AutoValue generates for it, written out.
abstract class $AutoValue_SupportOrderedVisibilityRubricsSettings extends SupportOrderedVisibilityRubricsSettings {

  private final long rubricId;
  private final boolean visible;
  private final int position;

  $AutoValue_SupportOrderedVisibilityRubricsSettings(long rubricId, boolean visible, int position) {
    this.rubricId = rubricId;
    this.visible = visible;
    this.position = position;
  }

  @Override
  public long getRubricId() {
    return rubricId;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public int getPosition() {
    return position;
  }

  @Override
  public String toString() {
    return "SupportOrderedVisibilityRubricsSettings{"
        + "rubricId=" + rubricId + ", "
        + "visible=" + visible + ", "
        + "position=" + position
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SupportOrderedVisibilityRubricsSettings and reads the other object through its
    // getters, so an instance of another subclass with the same three values is equal.
    if (o instanceof SupportOrderedVisibilityRubricsSettings) {
      SupportOrderedVisibilityRubricsSettings that = (SupportOrderedVisibilityRubricsSettings) o;
      return this.rubricId == that.getRubricId()
          && this.visible == that.isVisible()
          && this.position == that.getPosition();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing in the field's hash. The
    // multiplications wrap on overflow, which is allowed. For rubricId 5, the first step gives
    // 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    // Folds the high 32 bits of the id into the low 32, which is the same hash Long.hashCode
    // gives.
    h ^= (int) ((rubricId >>> 32) ^ rubricId);
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= visible ? 1231 : 1237;
    h *= 1000003;
    h ^= position;
    return h;
  }
}
