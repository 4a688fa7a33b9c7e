/*
 * Immutable pair of a required rubricId and a required name, compared and hashed on both values
 * together. Construction fails with a NullPointerException naming the first null argument, with
 * rubricId checked before name.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

// Value class for RubricFilterFace: what AutoValue generates for it, written out.
final class AutoValue_RubricFilterFace extends RubricFilterFace {

  private final Long rubricId;
  private final String name;

  AutoValue_RubricFilterFace(Long rubricId, String name) {
    if (rubricId == null) {
      throw new NullPointerException("Null rubricId");
    }
    this.rubricId = rubricId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public Long getRubricId() {
    return rubricId;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "RubricFilterFace{"
        + "rubricId=" + rubricId + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RubricFilterFace) {
      RubricFilterFace that = (RubricFilterFace) o;
      // Both parts must match; two faces with the same rubricId but different names are not equal.
      return this.rubricId.equals(that.getRubricId())
          && this.name.equals(that.getName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // rubricId is mixed in first and name second, each after a multiply by 1000003, so the two
    // values do not contribute symmetrically.
    h ^= rubricId.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }
}
