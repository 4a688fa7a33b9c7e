/*
 * Immutable wrapper around one boolean that is compared, hashed and printed by that value and
 * created through a package-private constructor.
 */
package ru.pelraro.mailnews.arch.models;

final class AutoValue_Status extends Status {

  private final boolean status;

  AutoValue_Status(
      boolean status) {
    this.status = status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Status) {
      Status that = (Status) o;
      return (this.status == that.getStatus());
    }
    return false;
  }

  @Override
  public boolean getStatus() {
    return status;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 match Boolean.hashCode for true and false.
    h$ ^= status ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "Status{"
        + "status=" + status
        + "}";
  }

}
