// Stand-in for Google Smart Lock's credentials client (the sign-in SDK's): only the credential
// type the controller keeps while a save is pending; no Smart Lock can be had here.
package smartlock;

public final class SmartLockClient {
    private SmartLockClient() {
    }

    /** A login and password offered to Smart Lock for saving. */
    public static final class Credentials {
        public final String id;
        public final String password;

        public Credentials(String id, String password) {
            this.id = id;
            this.password = password;
        }
    }
}
