/*
 * Wraps a single Boolean flag, isRc, which the constructor rejects if null, so equals and hashCode
 * use it directly. Equality holds against any HostSettings with the same flag, and the hash is
 * 1000003 XOR the Boolean's hash.
 */
package ru.pelraro.mailnews.arch.models;

final class AutoValue_HostSettings extends HostSettings {

  private final Boolean isRc;

  AutoValue_HostSettings(
      Boolean isRc) {
    if (isRc == null) {
      throw new NullPointerException("Null isRc");
    }
    this.isRc = isRc;
  }

  @Override
  public Boolean isRc() {
    return isRc;
  }

  @Override
  public String toString() {
    return "HostSettings{"
        + "isRc=" + isRc
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HostSettings) {
      HostSettings that = (HostSettings) o;
      return this.isRc.equals(that.isRc());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= isRc.hashCode();
    return h$;
  }

}
