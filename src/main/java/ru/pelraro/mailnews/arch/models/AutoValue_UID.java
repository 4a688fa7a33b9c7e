/*
 * Wraps a single non-null uid string as an immutable value built through the nested Builder, with
 * equality and hash taken from that string alone.
 */
package ru.pelraro.mailnews.arch.models;

@SuppressWarnings("all")
final class AutoValue_UID extends UID {

  private final String uid;

  private AutoValue_UID(
      String uid) {
    this.uid = uid;
  }

  @Override
  public String getUid() {
    return uid;
  }

  @Override
  public String toString() {
    return "UID{"
        + "uid=" + uid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UID) {
      UID that = (UID) o;
      return (this.uid.equals(that.getUid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For uid "a", whose hash is 97, this gives 1000003 ^ 97 = 999970.
    h$ ^= uid.hashCode();
    return h$;
  }

  static final class Builder implements UID.Builder {
    private String uid;
    Builder() {
    }
    @Override
    public UID.Builder uid(String uid) {
      if (uid == null) {
        throw new NullPointerException("Null uid");
      }
      this.uid = uid;
      return this;
    }
    @Override
    public UID build() {
      // An unset uid makes build() throw IllegalStateException naming uid, while passing null to
      // uid() throws NullPointerException at once.
      String missing = "";
      if (this.uid == null) {
        missing += " uid";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UID(
          this.uid);
    }
  }

}
