/*
 * Holds one required, non-null list of RubricParcelable and gives it value semantics, so equals,
 * hashCode and toString depend on that list alone. The nested Builder collects the list, rejects
 * null at once, and build() passes it to the concrete
 * AutoValue_GetRubricsResponseWrapperParcelable.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.RubricParcelable;

// Value class for GetRubricsResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetRubricsResponseWrapperParcelable extends GetRubricsResponseWrapperParcelable {

  private final List<RubricParcelable> rubrics;

  /**
   * The list is kept as passed, not copied, so later changes to the caller's list show through
   * getRubrics and alter the results of equals and hashCode.
   */
  $AutoValue_GetRubricsResponseWrapperParcelable(List<RubricParcelable> rubrics) {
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
    return "GetRubricsResponseWrapperParcelable{"
        + "rubrics=" + rubrics
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetRubricsResponseWrapperParcelable) {
      GetRubricsResponseWrapperParcelable that = (GetRubricsResponseWrapperParcelable) o;
      return this.rubrics.equals(that.getRubrics());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For a single property this gives h = 1000003 ^ rubrics.hashCode(); e.g. a list hash of 5
    // yields 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= rubrics.hashCode();
    return h;
  }

  static final class Builder implements GetRubricsResponseWrapperParcelable.Builder {
    private List<RubricParcelable> rubrics;

    Builder() {
    }

    private Builder(GetRubricsResponseWrapperParcelable source) {
      this.rubrics = source.getRubrics();
    }

    @Override
    public GetRubricsResponseWrapperParcelable.Builder rubrics(List<RubricParcelable> rubrics) {
      if (rubrics == null) {
        throw new NullPointerException("Null rubrics");
      }
      this.rubrics = rubrics;
      return this;
    }

    @Override
    public GetRubricsResponseWrapperParcelable build() {
      String missing = "";
      // A builder from the no-argument constructor starts with rubrics null, so calling build()
      // before rubrics(...) throws with "Missing required properties: rubrics".
      if (this.rubrics == null) {
        missing += " rubrics";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetRubricsResponseWrapperParcelable(this.rubrics);
    }
  }
}
