/*
 * Bundles the Application with a settings factory and an auth component builder, both built from
 * it, plus a mutable analytics configuration that starts from default constructor values.
 */
package app.core4;

import android.app.Application;

import analytics6.AnalyticsConfig;

import app.auth.AuthComponent;
import app.config.AppConfig;

public final class CoreComponents {
  public final Application app;
  public final AppConfig.SettingsFactory settingsFactory;
  public final AuthComponent.AuthComponentBuilder configFactory;
  /**
   * Not final, so callers may swap in another AnalyticsConfig after construction; until then it
   * holds the defaults set below.
   */
  public AnalyticsConfig state;

  public CoreComponents(Application application) {
    this.app = application;
    this.settingsFactory = new AppConfig.SettingsFactory(application);
    this.configFactory = new AuthComponent.AuthComponentBuilder(application);
    this.state = new AnalyticsConfig(null, false, false, null, 15);
  }
}
