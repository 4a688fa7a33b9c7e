package app.launch;

public interface Permissions {
  /** Asks the server to grant the app the permission the user allowed; emits the answer. */
  jr.j_2<Boolean> checkPermission(Permission permission);

  /**
   * Each permission is identified outside the enum by its fixed string key.
   */
  enum Permission {
    GEO("geo_data"),
    PHONE("phone_number"),
    EMAIL("email"),
    MICROPHONE("microphone");

    public final String getKey() {  
      return key;
    }

    private final String key;

    Permission(String key) {
      this.key = key;
    }

  }
}
