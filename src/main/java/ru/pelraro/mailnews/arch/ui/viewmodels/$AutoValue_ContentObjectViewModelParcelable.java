/*
 * Immutable record of a content item's id, title, description and rubric, all required; equals
 * compares all four through the other object's getters and hashCode mixes them in the same order,
 * so equal objects hash alike.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;
import ru.pelraro.mailnews.arch.models.RubricParcelable;

// Value class for ContentObjectViewModelParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_ContentObjectViewModelParcelable extends ContentObjectViewModelParcelable {

  private final Long id;
  private final String title;
  private final String description;
  private final RubricParcelable rubric;

  /**
   * Each argument is checked just before its field is set, so the NullPointerException names the
   * first null argument in id, title, description, rubric order.
   */
  $AutoValue_ContentObjectViewModelParcelable(Long id, String title, String description, RubricParcelable rubric) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (rubric == null) {
      throw new NullPointerException("Null rubric");
    }
    this.rubric = rubric;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public RubricParcelable getRubric() {
    return rubric;
  }

  @Override
  public String toString() {
    return "ContentObjectViewModelParcelable{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "rubric=" + rubric
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContentObjectViewModelParcelable) {
      ContentObjectViewModelParcelable that = (ContentObjectViewModelParcelable) o;
      // Checks run left to right and stop at the first mismatch; any subclass of
      // ContentObjectViewModelParcelable can be equal, as only the abstract type is tested.
      return this.id.equals(that.getId())
          && this.title.equals(that.getTitle())
          && this.description.equals(that.getDescription())
          && this.rubric.equals(that.getRubric());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four rounds of multiplying by 1000003 then XOR with a field hash; int overflow wraps, which
    // only scrambles bits.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= rubric.hashCode();
    return h;
  }
}
