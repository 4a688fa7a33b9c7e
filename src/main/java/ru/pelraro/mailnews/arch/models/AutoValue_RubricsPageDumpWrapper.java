/*
 * Immutable value pairing a rubric id with the main-page response for that rubric; Jackson sees
 * them as rubric_id and rubric_data through the getter annotations. Instances come only from the
 * nested Builder, whose build checks that both properties were set and then calls the private
 * constructor. equals, hashCode and toString all read the same two fields, so two wrappers with
 * the same id and equal response data compare equal and hash alike.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import ru.pelraro.mailnews.arch.network.models.GetMainPageForRubricResponseWrapper;

final class AutoValue_RubricsPageDumpWrapper extends RubricsPageDumpWrapper {

  private final long id;
  private final GetMainPageForRubricResponseWrapper rubricsMainPageDataParcelable;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any RubricsPageDumpWrapper, not only this class, and compares through its getters.
    // The response field is never null here because the builder rejects null, so equals is called
    // on it directly.
    if (o instanceof RubricsPageDumpWrapper) {
      RubricsPageDumpWrapper that = (RubricsPageDumpWrapper) o;
      return (this.id == that.getId())
           && (this.rubricsMainPageDataParcelable.equals(that.getRubricsMainPageDataParcelable()));
    }
    return false;
  }

  @Override
  @JsonProperty("rubric_id")
  public long getId() {
    return id;
  }

  @Override
  @JsonProperty("rubric_data")
  public GetMainPageForRubricResponseWrapper getRubricsMainPageDataParcelable() {
    return rubricsMainPageDataParcelable;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode does,
    // so ids that differ only in their high bits still change the hash.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= rubricsMainPageDataParcelable.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "RubricsPageDumpWrapper{"
        + "id=" + id + ", "
        + "rubricsMainPageDataParcelable=" + rubricsMainPageDataParcelable
        + "}";
  }

  private AutoValue_RubricsPageDumpWrapper(
      long id,
      GetMainPageForRubricResponseWrapper rubricsMainPageDataParcelable) {
    this.id = id;
    this.rubricsMainPageDataParcelable = rubricsMainPageDataParcelable;
  }

  static final class Builder implements RubricsPageDumpWrapper.Builder {
    /**
     * Boxed so that null means id() was never called, which build reports as missing.
     */
    private Long id;
    private GetMainPageForRubricResponseWrapper rubricsMainPageDataParcelable;
    @Override
    public RubricsPageDumpWrapper build() {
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
      return new AutoValue_RubricsPageDumpWrapper(
          this.id,
          this.rubricsMainPageDataParcelable);
    }
    @Override
    public RubricsPageDumpWrapper.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public RubricsPageDumpWrapper.Builder rubricsMainPageDataParcelable(GetMainPageForRubricResponseWrapper rubricsMainPageDataParcelable) {
      if (rubricsMainPageDataParcelable == null) {
        throw new NullPointerException("Null rubricsMainPageDataParcelable");
      }
      this.rubricsMainPageDataParcelable = rubricsMainPageDataParcelable;
      return this;
    }
  }

}
