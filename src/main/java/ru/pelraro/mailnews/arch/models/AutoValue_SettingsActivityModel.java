/*
 * Immutable set of three boolean flags: debug API, landscape settings and landscape enabling
 * status. The nested Builder must receive all three before build, which names any unset flag in an
 * IllegalStateException and then calls the private constructor. equals, hashCode and toString read
 * the same three fields.
 */
package ru.pelraro.mailnews.arch.models;

final class AutoValue_SettingsActivityModel extends SettingsActivityModel {

  private final boolean debugApiEnablingStatus;
  private final boolean landscapeSettingsEnablingStatus;
  private final boolean landscapeEnablingStatus;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SettingsActivityModel) {
      SettingsActivityModel that = (SettingsActivityModel) o;
      // Works against any SettingsActivityModel through its getters and compares the primitive
      // flags by value.
      return (this.debugApiEnablingStatus == that.getDebugApiEnablingStatus())
           && (this.landscapeSettingsEnablingStatus == that.getLandscapeSettingsEnablingStatus())
           && (this.landscapeEnablingStatus == that.getLandscapeEnablingStatus());
    }
    return false;
  }

  @Override
  public boolean getDebugApiEnablingStatus() {
    return debugApiEnablingStatus;
  }

  @Override
  public boolean getLandscapeEnablingStatus() {
    return landscapeEnablingStatus;
  }

  @Override
  public boolean getLandscapeSettingsEnablingStatus() {
    return landscapeSettingsEnablingStatus;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, and each flag is
    // mixed in after a multiply by 1000003.
    h$ ^= debugApiEnablingStatus ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= landscapeSettingsEnablingStatus ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= landscapeEnablingStatus ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "SettingsActivityModel{"
        + "debugApiEnablingStatus=" + debugApiEnablingStatus + ", "
        + "landscapeSettingsEnablingStatus=" + landscapeSettingsEnablingStatus + ", "
        + "landscapeEnablingStatus=" + landscapeEnablingStatus
        + "}";
  }

  private AutoValue_SettingsActivityModel(
      boolean debugApiEnablingStatus,
      boolean landscapeSettingsEnablingStatus,
      boolean landscapeEnablingStatus) {
    this.debugApiEnablingStatus = debugApiEnablingStatus;
    this.landscapeSettingsEnablingStatus = landscapeSettingsEnablingStatus;
    this.landscapeEnablingStatus = landscapeEnablingStatus;
  }

  static final class Builder implements SettingsActivityModel.Builder {
    /**
     * Boxed so that null marks a flag never set, which keeps an explicit false distinct from an
     * unset flag.
     */
    private Boolean debugApiEnablingStatus;
    private Boolean landscapeSettingsEnablingStatus;
    private Boolean landscapeEnablingStatus;
    @Override
    public SettingsActivityModel.Builder debugApiEnablingStatus(boolean debugApiEnablingStatus) {
      this.debugApiEnablingStatus = debugApiEnablingStatus;
      return this;
    }
    @Override
    public SettingsActivityModel.Builder landscapeSettingsEnablingStatus(boolean landscapeSettingsEnablingStatus) {
      this.landscapeSettingsEnablingStatus = landscapeSettingsEnablingStatus;
      return this;
    }
    @Override
    public SettingsActivityModel.Builder landscapeEnablingStatus(boolean landscapeEnablingStatus) {
      this.landscapeEnablingStatus = landscapeEnablingStatus;
      return this;
    }
    @Override
    public SettingsActivityModel build() {
      // For example, setting only debugApiEnablingStatus leaves missing = "
      // landscapeSettingsEnablingStatus landscapeEnablingStatus", and build throws naming both.
      String missing = "";
      if (this.debugApiEnablingStatus == null) {
        missing += " debugApiEnablingStatus";
      }
      if (this.landscapeSettingsEnablingStatus == null) {
        missing += " landscapeSettingsEnablingStatus";
      }
      if (this.landscapeEnablingStatus == null) {
        missing += " landscapeEnablingStatus";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing here cannot throw because the checks above ruled out null for all three flags.
      return new AutoValue_SettingsActivityModel(
          this.debugApiEnablingStatus,
          this.landscapeSettingsEnablingStatus,
          this.landscapeEnablingStatus);
    }
  }

}
