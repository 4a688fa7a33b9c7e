/*
 * Pairs an event id string with a start flag as an immutable value created through the
 * package-private constructor. The constructor throws NullPointerException for a null id, so
 * equals and hashCode call id methods without guards.
 */
package ru.pelraro.mailnews.arch.models;

final class AutoValue_PerformanceEvent extends PerformanceEvent {

  private final String id;
  private final boolean start;

  AutoValue_PerformanceEvent(
      String id,
      boolean start) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.start = start;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public boolean getStart() {
    return start;
  }

  @Override
  public String toString() {
    return "PerformanceEvent{"
        + "id=" + id + ", "
        + "start=" + start
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PerformanceEvent) {
      PerformanceEvent that = (PerformanceEvent) o;
      return (this.id.equals(that.getId()))
           && (this.start == that.getStart());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    // start adds 1231 when true and 1237 when false, matching Boolean.hashCode.
    h$ ^= start ? 1231 : 1237;
    return h$;
  }

}
