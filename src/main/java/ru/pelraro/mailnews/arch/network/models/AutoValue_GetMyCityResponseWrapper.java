/*
 * Holds a single optional MyCity value bound to the JSON key "result"; since that field is
 * optional, the nested Builder needs nothing set and its build() never throws.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_GetMyCityResponseWrapper extends GetMyCityResponseWrapper {

  private final MyCity city;

  private AutoValue_GetMyCityResponseWrapper(
      @Nullable MyCity city) {
    this.city = city;
  }

  @JsonProperty(value = "result")
  @Nullable
  @Override
  public MyCity getCity() {
    return city;
  }

  @Override
  public String toString() {
    return "GetMyCityResponseWrapper{"
        + "city=" + city
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetMyCityResponseWrapper) {
      GetMyCityResponseWrapper that = (GetMyCityResponseWrapper) o;
      // Two wrappers with null cities are equal; otherwise equality is the city's own equals.
      return ((this.city == null) ? (that.getCity() == null) : this.city.equals(that.getCity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null city the hash is 1 * 1000003 XOR 0, which is 1000003; otherwise the city's hash
    // is XORed into 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (city == null) ? 0 : this.city.hashCode();
    return h$;
  }

  static final class Builder implements GetMyCityResponseWrapper.Builder {
    private MyCity city;
    Builder() {
    }
    @Override
    public GetMyCityResponseWrapper.Builder city(@Nullable MyCity city) {
      this.city = city;
      return this;
    }
    @Override
    public GetMyCityResponseWrapper build() {
      return new AutoValue_GetMyCityResponseWrapper(
          this.city);
    }
  }

}
