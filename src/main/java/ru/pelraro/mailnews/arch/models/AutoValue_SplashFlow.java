/*
 * Immutable holder of a single int, current, with equals, hashCode and toString based on that
 * value. It is created through a package-private constructor rather than a builder.
 */
package ru.pelraro.mailnews.arch.models;

final class AutoValue_SplashFlow extends SplashFlow {

  private final int current;

  AutoValue_SplashFlow(
      int current) {
    this.current = current;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SplashFlow) {
      SplashFlow that = (SplashFlow) o;
      return (this.current == that.getCurrent());
    }
    return false;
  }

  @Override
  public int getCurrent() {
    return current;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= current;
    return h$;
  }

  @Override
  public String toString() {
    return "SplashFlow{"
        + "current=" + current
        + "}";
  }

}
