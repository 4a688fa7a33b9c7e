/*
 * Holds an id paired with one non-null rubric main-page response, and gives the pair value
 * semantics: equality and hash come from both properties, not from object identity. Instances come
 * from the constructor, which rejects a null response, or from the nested Builder. The Builder
 * collects the two properties in any order, and build checks that both were set before it calls
 * the AutoValue_RubricsPageDumpWrapperParcelable constructor.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.network.models.GetMainPageForRubricResponseWrapperParcelable;

// Value class for RubricsPageDumpWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_RubricsPageDumpWrapperParcelable extends RubricsPageDumpWrapperParcelable {

  private final long id;
  private final GetMainPageForRubricResponseWrapperParcelable rubricsMainPageDataParcelable;

  /**
   * Only the response is null-checked here; id is a primitive long, so any value, zero and
   * negatives included, is accepted.
   */
  $AutoValue_RubricsPageDumpWrapperParcelable(long id, GetMainPageForRubricResponseWrapperParcelable rubricsMainPageDataParcelable) {
    this.id = id;
    if (rubricsMainPageDataParcelable == null) {
      throw new NullPointerException("Null rubricsMainPageDataParcelable");
    }
    this.rubricsMainPageDataParcelable = rubricsMainPageDataParcelable;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public GetMainPageForRubricResponseWrapperParcelable getRubricsMainPageDataParcelable() {
    return rubricsMainPageDataParcelable;
  }

  @Override
  public String toString() {
    return "RubricsPageDumpWrapperParcelable{"
        + "id=" + id + ", "
        + "rubricsMainPageDataParcelable=" + rubricsMainPageDataParcelable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other side only through its getters, so any RubricsPageDumpWrapperParcelable
    // implementation with an equal id and response counts as equal; null fails instanceof and
    // returns false.
    if (o instanceof RubricsPageDumpWrapperParcelable) {
      RubricsPageDumpWrapperParcelable that = (RubricsPageDumpWrapperParcelable) o;
      return this.id == that.getId()
          && this.rubricsMainPageDataParcelable.equals(that.getRubricsMainPageDataParcelable());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by xoring its high half into its low half; for id = 5 the
    // high half is 0, so 5 is xored in and h goes from 1000003 to 1000006.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= rubricsMainPageDataParcelable.hashCode();
    return h;
  }

  static final class Builder implements RubricsPageDumpWrapperParcelable.Builder {
    /**
     * Boxed rather than primitive so that null can mark an id that was never set; a long would
     * default to 0 and build could not tell it from a real 0.
     */
    private Long id;
    private GetMainPageForRubricResponseWrapperParcelable rubricsMainPageDataParcelable;

    Builder() {
    }

    /**
     * Starts a builder already filled from an existing instance, so a caller can replace one
     * property and build again without setting the other.
     */
    private Builder(RubricsPageDumpWrapperParcelable source) {
      this.id = source.getId();
      this.rubricsMainPageDataParcelable = source.getRubricsMainPageDataParcelable();
    }

    @Override
    public RubricsPageDumpWrapperParcelable.Builder id(long i) {
      this.id = i;
      return this;
    }

    @Override
    public RubricsPageDumpWrapperParcelable.Builder rubricsMainPageDataParcelable(GetMainPageForRubricResponseWrapperParcelable getMainPageForRubricResponseWrapperParcelable) {
      if (getMainPageForRubricResponseWrapperParcelable == null) {
        throw new NullPointerException("Null rubricsMainPageDataParcelable");
      }
      this.rubricsMainPageDataParcelable = getMainPageForRubricResponseWrapperParcelable;
      return this;
    }

    @Override
    public RubricsPageDumpWrapperParcelable build() {
      // Collects the name of every unset property before failing, so one exception reports them
      // all; with neither set the message is "Missing required properties: id
      // rubricsMainPageDataParcelable".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.rubricsMainPageDataParcelable == null) {
        missing += " rubricsMainPageDataParcelable";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.id is unboxed here, which cannot throw because the check above ruled out null.
      return new AutoValue_RubricsPageDumpWrapperParcelable(this.id, this.rubricsMainPageDataParcelable);
    }
  }
}
