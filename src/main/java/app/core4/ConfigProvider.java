/*
 * Supplies the AuthComponent's apiConfig on demand; invoke reads the field at each call, so a
 * later reassignment of apiConfig is seen.
 */
package app.core4;

import app.auth.AuthComponent;

import ss.m_2;

public final class ConfigProvider extends m_2 implements rs.a_2 {
  public final AuthComponent config;

  public ConfigProvider(AuthComponent authComponent) {
    super(0);
    this.config = authComponent;
  }

  @Override
  public final Object invoke() {
    return this.config.apiConfig;
  }
}
