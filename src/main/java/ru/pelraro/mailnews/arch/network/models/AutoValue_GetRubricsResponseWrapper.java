/*
 * Wraps the list of rubrics from the "result" key of a JSON response as an immutable value. The
 * nested Builder requires that list to be set and non-null. equals and hashCode delegate to the
 * list.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.Rubric;

final class AutoValue_GetRubricsResponseWrapper extends GetRubricsResponseWrapper {

  /**
   * Never null in a built instance; an empty list is accepted and yields a wrapper with no
   * rubrics.
   */
  private final List<Rubric> rubrics;

  private AutoValue_GetRubricsResponseWrapper(
      List<Rubric> rubrics) {
    this.rubrics = rubrics;
  }

  @JsonProperty("result")
  @Override
  public List<Rubric> getRubrics() {
    return rubrics;
  }

  @Override
  public String toString() {
    return "GetRubricsResponseWrapper{"
        + "rubrics=" + rubrics
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetRubricsResponseWrapper) {
      GetRubricsResponseWrapper that = (GetRubricsResponseWrapper) o;
      // Equality rests entirely on List.equals, so two wrappers are equal when their lists hold
      // equal rubrics in the same order.
      return (this.rubrics.equals(that.getRubrics()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rubrics.hashCode();
    return h$;
  }

  static final class Builder implements GetRubricsResponseWrapper.Builder {
    private List<Rubric> rubrics;
    Builder() {
    }
    @Override
    public GetRubricsResponseWrapper.Builder rubrics(List<Rubric> rubrics) {
      if (rubrics == null) {
        throw new NullPointerException("Null rubrics");
      }
      this.rubrics = rubrics;
      return this;
    }
    /**
     * Throws "Missing required properties: rubrics" only when rubrics(...) was never called, since
     * a null argument already fails in the setter.
     */
    @Override
    public GetRubricsResponseWrapper build() {
      String missing = "";
      if (this.rubrics == null) {
        missing += " rubrics";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetRubricsResponseWrapper(
          this.rubrics);
    }
  }

}
