// Stand-in for the sign-in SDK's saved-credentials manager (Google Smart Lock behind it): the
// type the auth config hands out; its client offers no saved credentials here.
package app.credentials;

public interface CredentialsManager {

    /** A client that asks the platform for saved credentials (see ContextService.SmartLockHandler). */
    interface SmartLockClient {
    }
}
