/*
 * Holds four notification flags (enabled, sound, vibro, silent) as an immutable value created
 * directly through the package-private constructor. It has no builder and needs no null checks,
 * since every field is a primitive boolean. equals compares the flags through the getters of any
 * NotificationSettings, and hashCode mixes them in declaration order.
 */
package ru.pelraro.mailnews.arch.models;

final class AutoValue_NotificationSettings extends NotificationSettings {

  private final boolean notificationEnabled;
  private final boolean notificationSoundEnabled;
  private final boolean notificationVibroEnabled;
  private final boolean notificationSilent;

  AutoValue_NotificationSettings(
      boolean notificationEnabled,
      boolean notificationSoundEnabled,
      boolean notificationVibroEnabled,
      boolean notificationSilent) {
    this.notificationEnabled = notificationEnabled;
    this.notificationSoundEnabled = notificationSoundEnabled;
    this.notificationVibroEnabled = notificationVibroEnabled;
    this.notificationSilent = notificationSilent;
  }

  @Override
  public boolean isNotificationEnabled() {
    return notificationEnabled;
  }

  @Override
  public boolean isNotificationSoundEnabled() {
    return notificationSoundEnabled;
  }

  @Override
  public boolean isNotificationVibroEnabled() {
    return notificationVibroEnabled;
  }

  @Override
  public boolean isNotificationSilent() {
    return notificationSilent;
  }

  @Override
  public String toString() {
    return "NotificationSettings{"
        + "notificationEnabled=" + notificationEnabled + ", "
        + "notificationSoundEnabled=" + notificationSoundEnabled + ", "
        + "notificationVibroEnabled=" + notificationVibroEnabled + ", "
        + "notificationSilent=" + notificationSilent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationSettings) {
      NotificationSettings that = (NotificationSettings) o;
      return (this.notificationEnabled == that.isNotificationEnabled())
          && (this.notificationSoundEnabled == that.isNotificationSoundEnabled())
          && (this.notificationVibroEnabled == that.isNotificationVibroEnabled())
          && (this.notificationSilent == that.isNotificationSilent());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each flag contributes 1231 when true and 1237 when false, the values Boolean.hashCode uses,
    // after the running hash is multiplied by 1000003. Because of that multiplication, settings
    // whose flags differ only in position still hash differently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= notificationEnabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= notificationSoundEnabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= notificationVibroEnabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= notificationSilent ? 1231 : 1237;
    return h$;
  }

}
