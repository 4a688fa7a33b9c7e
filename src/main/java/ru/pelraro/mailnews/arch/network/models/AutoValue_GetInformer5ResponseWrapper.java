/*
 * Wraps a single Informer5 read from the JSON key result as an immutable, non-null value. Its
 * Builder rejects null in the setter, and build() throws IllegalStateException if informer was
 * never set.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import ru.pelraro.mailnews.arch.models.Informer5;

/**
 * AutoValue implementation for
 * {@link ru.pelraro.mailnews.arch.network.models.GetInformer5ResponseWrapper}.
 */
final class AutoValue_GetInformer5ResponseWrapper extends GetInformer5ResponseWrapper {
  private final Informer5 informer;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetInformer5ResponseWrapper) {
      GetInformer5ResponseWrapper that = (GetInformer5ResponseWrapper) o;
      // Delegates to Informer5.equals, so equality here is exactly as strict as that class makes
      // it.
      return (this.informer.equals(that.getInformer()));
    }
    return false;
  }

  @Override
  @JsonProperty(value = "result")
  public Informer5 getInformer() {
    return informer;
  }

  @Override
  public int hashCode() {
    // With one field the result is 1000003 ^ informer.hashCode(), since h is 1 * 1000003 before
    // the XOR.
    int h = 1;
    h *= 1000003;
    h ^= informer.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GetInformer5ResponseWrapper{"
        + "informer=" + informer
        + "}";
  }

  private AutoValue_GetInformer5ResponseWrapper(
      Informer5 informer) {
    this.informer = informer;
  }

  static final class Builder implements GetInformer5ResponseWrapper.Builder {
    private Informer5 informer;
    @Override
    public GetInformer5ResponseWrapper.Builder informer(Informer5 informer) {
      if (informer == null) {
        throw new NullPointerException("Null informer");
      }
      this.informer = informer;
      return this;
    }
    /**
     * Passing null to informer(...) fails at once with NullPointerException, while never calling
     * it fails only here.
     */
    @Override
    public GetInformer5ResponseWrapper build() {
      String missing = "";
      if (this.informer == null) {
        missing += " informer";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetInformer5ResponseWrapper(
          this.informer);
    }
  }

}
