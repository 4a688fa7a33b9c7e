/*
 * Shared INSTANCE whose invoke creates a new AppHub(21) on each call; SettingsHolder wraps it
 * lazily.
 */
package app.account;

import app.ui5.AppHub;

public final class SettingsFactory extends ss.m_2 implements rs.a_2 {
  public static final SettingsFactory INSTANCE = new SettingsFactory();
  public SettingsFactory() {
    super(0);
  }
  @Override
  public final Object invoke() {
    return new AppHub(21);
  }
}
