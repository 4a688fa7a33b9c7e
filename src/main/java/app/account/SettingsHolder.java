/*
 * Holds one AppHub from SettingsFactory, created on the first getValue and reused.
 */
package app.account;

public final class SettingsHolder implements SettingsProvider {
  public final kotlin.Lazy settings;
  public SettingsHolder() {
    this.settings = kotlin.LazyKt.lazy(SettingsFactory.INSTANCE);
  }
}
