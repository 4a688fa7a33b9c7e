/*
 * fetch resolves a screen for param1 through an AppHub. The instance must be an AppHub, or the
 * cast throws.
 */
package app.account;

import app.ui5.AppHub;

public interface DataSourceApi {
  final class DataSourceDefaults {
    public static jr.j_2 fetch(DataSourceApi instance, String param1, String param2, int mask, Object arg) {
      return jr.j_2.a(((AppHub) instance).resolveScreen(param1, null));
    }
  }
}
